package app.journal.event

/** Sent by ReadingViewModel once a finished pack's sequence is saved and the congrats shown. */
object ReadingFinished
