package app.journal

/** One-off events the collection editor (SessionViewModel) sends to its screen. */
interface SessionEvent {
    /** A collection was deleted. */
    object RefreshSignal : SessionEvent
}
