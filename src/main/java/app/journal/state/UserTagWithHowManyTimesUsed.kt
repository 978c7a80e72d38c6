/*
 * Pairs a UserTagEntity with its timesUsed count; equality compares both fields.
 */
package app.journal.state

data class UserTagWithHowManyTimesUsed(
    val userTagEntity: UserTagEntity,
    val timesUsed: Int,
)
