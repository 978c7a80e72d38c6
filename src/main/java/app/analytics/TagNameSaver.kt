package app.analytics

/**
 * Keeps the analytics values gathered on the paywall and saves them under an event name.
 * Nothing is sent anywhere: each save is kept in saved, the latest per name.
 */
class TagNameSaver {
    @JvmField
    val values: MutableMap<String, Any?> = mutableMapOf()

    val saved: MutableMap<String, Map<String, Any?>> = mutableMapOf()

    fun save(name: String, values: Map<String, Any?>) {
        saved[name] = values.toMap()
    }
}
