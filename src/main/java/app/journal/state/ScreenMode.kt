package app.journal.state

/**
 * Where a chat-completion request stands: ACTIVE before it is asked (or after an error, so it can
 * be asked again), PROCESSING while it runs, USED once its reply is shown.
 */
enum class ScreenMode {
    ACTIVE,
    PROCESSING,
    USED,
}
