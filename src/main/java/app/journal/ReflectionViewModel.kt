package app.journal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.journal.state.FeedbackDialogShadowWorkState
import app.journal.state.LoadingState
import app.journal.state.ReflectionUiState
import app.journal2.JournalRepository
import app.setup.QuoteProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the main Reflection space.
 * Holds state for packs, the feedback dialog, quotes and the review flag.
 */
class ReflectionViewModel(
    val repository: JournalRepository,
    val contextHolder: ContextHolder
) : ViewModel() {

    /** UI state of all reflection templates and journal entries for display. */
    val uiState = mutableStateOf<ReflectionUiState>(LoadingState)
    /** Current page index. */
    val pageIndexState = mutableStateOf(0)
    /** Current state of the feedback dialog. */
    private val feedbackState = mutableStateOf(
        FeedbackDialogShadowWorkState("", false, false, false, DialogType.DEFAULT)
    )
    val isLoadingState = mutableStateOf(false)
    val countState = mutableStateOf(false)
    /** A random quote. */
    val historyState = mutableStateOf(QuoteProvider.getRandomQuote())

    /** Backing flow for hasShownReviewFlow. */
    val trackingFlow = MutableStateFlow(false)
    /** Read-only view of the hasShownReview flag. */
    val hasShownReviewFlow = trackingFlow.asStateFlow()

    // Start background observers and loaders
    init {
        // The four jobs run concurrently, so their finishing order is not fixed, and all are
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch { CollectSettingsJob(this@ReflectionViewModel) }
        viewModelScope.launch { ObserveRemindersJob(this@ReflectionViewModel) }
        viewModelScope.launch { LoadTopicGroupsCoroutine(this@ReflectionViewModel) }
        viewModelScope.launch { LoadFeedbackJob(this@ReflectionViewModel) }
    }

    // ==============================
    // State Getters and Setters
    // ==============================

    /** Returns the current feedback state. */
    fun getFeedback(): FeedbackDialogShadowWorkState = feedbackState.value

    /** Updates the feedback dialog state. */
    fun setFeedback(update: FeedbackDialogShadowWorkState) {
        // feedbackState is private, so this is the only way to change it; setting a structurally
        // equal value does not notify readers.
        feedbackState.value = update
    }
}
