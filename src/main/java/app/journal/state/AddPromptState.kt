/*
 * Holds one immutable snapshot of prompt editing: the current prompt, all and selected prompts,
 * tag filter, search text and delete-confirmation flags.
 */
package app.journal.state

import app.data.models.PromptEntity as Prompt

data class AddPromptState(
    val prompt: Prompt,
    val prompts: List<Prompt>,
    val selectedTag: String?,
    val listOfTags: List<String>,
    val promptAdded: Boolean,
    val tagPrompts: Boolean,
    val searchText: String,
    val updatingPrompt: Boolean,
    val showSure: Boolean,
    val promptToDelete: Prompt?,
    val showAllPrompts: Boolean,
    val selectedPrompts: List<Prompt>
)
