/*
 * Holds the read-only state for writing one entry against an optional prompt, with prompt search,
 * the chosen tag's question set, save status, and user-tag picking.
 */
package app.journal.state

import app.data.models.PromptEntity as Prompt
import relation.QuestionSet
import status.EntryStatus
import ui.StatusStyle

/**
 * The prompt and question set start null, and savedEntry starts at StatusStyle.Default, which must
 * therefore be an EntryStatus.
 */
data class InputScreenState(
    val prompt: Prompt? = null,
    val tagWithPrompts: QuestionSet? = null,
    val promptsForSearch: List<Prompt> = listOf(),
    val journalEntry: String = "",
    val tag: String? = null,
    val descriptionVisibility: Boolean = true,
    val isLoading: Boolean = true,
    val showPrompts: Boolean = false,
    val search: String = "",
    val savedEntry: EntryStatus = StatusStyle.Default,
    val newUserTag: String = "",
    val showUserTags: Boolean = false,
    val listOfUserTags: List<UserTagWithBoolean> = listOf(),
    val showDialog: Boolean = false,
    val collapseQuestions: Boolean = false
)
