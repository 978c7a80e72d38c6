/*
 * Pairs a UserTagEntity with the journalInThisTag flag; equality compares both fields.
 */
package app.journal.state

data class UserTagWithBoolean(
    val userTag: UserTagEntity,
    val journalInThisTag: Boolean,
)
