/*
 * The events the follow-up writing screen hands to FollowUpViewModel.onEvent, as one sealed
 * interface so a when over them can be checked for every case.
 */
package app.journal.event

import app.data.models.PromptEntity as Prompt

/** What the follow-up writing screen sends to FollowUpViewModel.onEvent. */
sealed interface FollowUpEvent {
    /**
     * Events that carry a prompt, text, query or tag id are data classes, compared by their
     * values; the rest are data objects, one shared instance each with its name as toString.
     */
    data class StartFollowUpEvent(val prompt: Prompt) : FollowUpEvent
    data object RefreshEvent : FollowUpEvent
    data object SubmitEvent : FollowUpEvent
    data class TextChangedEvent(val text: String) : FollowUpEvent
    data class PromptSelectedEvent(val prompt: Prompt) : FollowUpEvent
    data object HidePromptDialogEvent : FollowUpEvent
    data object ShowPromptDialogEvent : FollowUpEvent
    data object ToggleFlagEvent : FollowUpEvent
    data class PromptEditEvent(val prompt: Prompt) : FollowUpEvent
    data object ResetEvent : FollowUpEvent
    data object ClearPromptEvent : FollowUpEvent
    data class SearchEvent(val query: String) : FollowUpEvent
    data object ToggleTagSectionEvent : FollowUpEvent
    data object SaveProgressEvent : FollowUpEvent
    data object AddTagEvent : FollowUpEvent
    data class ToggleTagEvent(val tagId: Int) : FollowUpEvent
    data object ToggleTagListEvent : FollowUpEvent
    data class TagInputChangedEvent(val text: String) : FollowUpEvent
    data object AskFollowUpEvent : FollowUpEvent
}
