package app.journal

/** Which feedback dialog shows; the states start at DEFAULT. */
enum class DialogType(val title: String) {
    DEFAULT("Share feedback / Contact us"),
}
