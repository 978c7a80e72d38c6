/*
 * Holds usage-counted tags, search text, the selected tags and a dialog flag; only error has a
 * default, null.
 */
package app.journal.state

data class UserTagState(
    val listOfUserTags: List<UserTagWithHowManyTimesUsed>,
    val searchText: String,
    val error: String? = null,
    val selectedTag: UserTagEntity?,
    val showDialog: Boolean,
    val selectedUserTagEntity: UserTagWithHowManyTimesUsed?,
    val isPremium: Boolean,
)
