package status

/** What the writing screen tells about the entry being written (ui.StatusStyle holds the cases). */
interface EntryStatus
