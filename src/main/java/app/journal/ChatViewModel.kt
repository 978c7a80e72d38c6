package app.journal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.models.PromptEntity as Prompt
import app.journal.state.AddPromptState
import app.journal2.JournalRepository
import kotlinx.coroutines.launch

/**
 * The add-prompt screen (navigation key AddPrompt, chat.ChatScreen): the prompts, the one being
 * written, and the tag they are filed under.
 */
class ChatViewModel(
    val repository: JournalRepository
) : ViewModel() {

    @JvmField
    val state = mutableStateOf(
        AddPromptState(
            prompt = Prompt(""),
            prompts = emptyList(),
            selectedTag = null,
            listOfTags = emptyList(),
            promptAdded = false,
            tagPrompts = false,
            searchText = "",
            updatingPrompt = false,
            showSure = false,
            promptToDelete = null,
            showAllPrompts = false,
            selectedPrompts = emptyList()
        )
    )

    fun getState(): AddPromptState = state.value

    init {
        viewModelScope.launch {
            val prompts = repository.getAllPrompts() // before getState(): a tag set while loading stays
            state.value = getState().copy(prompts = prompts)
        }
    }

    fun clearFilter() {
        state.value = getState().copy(searchText = "")
    }

    fun updateInput(text: String) {
        state.value = getState().copy(searchText = text)
    }

    /** Shows the prompts filed under the tag name; SaveSuspendLambda has already stored it. */
    fun speak(name: String) {
        viewModelScope.launch {
            state.value = getState().copy(prompts = repository.getPromptsByTag(name))
        }
    }

    /** Saves the prompt under the selected tag, then reloads the prompts. */
    fun sendPrompt(prompt: Prompt) {
        viewModelScope.launch {
            repository.replacePrompt(getState().selectedTag, prompt)
            state.value = getState().copy(
                prompts = repository.getAllPrompts(),
                promptAdded = true
            )
        }
    }
}
