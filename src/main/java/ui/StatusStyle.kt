package ui

import status.EntryStatus

/**
 * Default before anything is written, Typing while the entry is edited, Saved after a submit, and
 * Flagged after a submit that shows the flag.
 */
sealed class StatusStyle : EntryStatus {
    data object Default : StatusStyle()
    data object Typing : StatusStyle()
    data object Saved : StatusStyle()
    data object Flagged : StatusStyle()
}
