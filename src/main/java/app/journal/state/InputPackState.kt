/*
 * Holds the read-only state for stepping through a pack of prompts: the pack, its prompts, the
 * current prompt index, the typed entries, tag choices, and flags for loading, dialogs, congrats,
 * premium and warning.
 */
package app.journal.state

import app.data.models.PackEntity
import app.data.models.PromptEntity as Prompt

/**
 * The defaults describe the state before anything loads: an empty pack, no prompts, isLoading
 * true, and one empty entry string rather than an empty list.
 */
data class InputPackState(
    val pack: PackEntity = PackEntity(packName = "", listOfPromptId = listOf()),
    val prompts: List<Prompt> = listOf(),
    val currentPromptIndex: Int = 0,
    val journalEntryList: List<String> = listOf(""),
    val tag: String? = null,
    val descriptionVisibility: Boolean = true,
    val isLoading: Boolean = true,
    val newUserTag: String = "",
    val showUserTags: Boolean = false,
    val listOfUserTags: List<UserTagWithBoolean> = listOf(),
    val showDialog: Boolean = false,
    val congrats: Boolean = false,
    val isPremium: Boolean = false,
    val warning: Boolean = false
)
