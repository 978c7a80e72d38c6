package app.journal

/**
 * Which feedback dialog shows; the states start at DEFAULT. key is the child of the feedback
 * node that a message sent from the dialog goes under (AlarmActions 1).
 */
enum class DialogType(val title: String, @JvmField val key: String) {
    DEFAULT("Share feedback / Contact us", "default"),
}
