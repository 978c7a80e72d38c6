package app.journal.effect

import app.journal.SessionEvent

/** The edited entry was saved. */
object EntrySavedEffect : SessionEvent
