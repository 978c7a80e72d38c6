/*
 * Drives the journal input screen. It keeps Compose-observed state for the entry being written,
 * its prompt and tags, and the follow-up prediction panel. Each FollowUpEvent becomes either an
 * immediate state copy or a launched continuation object that receives this view model and does
 * the slower work. Construction starts loading the goal, progress and prompt list, and begins
 * following the predictionTracking preference. Submitting an entry writes it with its selected
 * tags, clears the input, draws the next prompt through pickRandomQuestion and saves progress. The
 * prompt cycle lives in localQuestionUsageTracker, which is cleared both by ResetEvent and by an
 * exhausted cycle.
 */
package app.journal

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.journal.event.FollowUpEvent
import app.journal.state.InputScreenState
import app.journal.state.PredictionState
import app.journal.state.ScreenMode
import app.data.models.JournalEntryEntity as EntityRecord
import app.data.models.PromptEntity as Prompt
import app.journal2.JournalRepository
import app.journal2.QuestionFetchRepository
import app.journal.ContextHolder
import ui.StatusStyle
import app.journal2.AppPreferenceKeys
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.time.LocalDateTime

class FollowUpViewModel(
    val repository: JournalRepository,

    val settingsRepository: ContextHolder,

    val fetchRepository: QuestionFetchRepository
) : ViewModel() {

    /**
     * Every handler replaces this with a copy rather than mutating it, so Compose sees each change
     * as a new value.
     */
    var uiState by mutableStateOf(InputScreenState())

    /**
     * Read together with usageCount by the AskFollowUpEvent limits.
     */
    var isPremium by mutableStateOf(false)

    var usageCount by mutableStateOf(0)

    /**
     * Holds the follow-up prediction, its message count and error text; submitFollow clears the
     * prediction and error.
     */
    var screenState by mutableStateOf(PredictionState())

    /**
     * Incremented once per submitted entry; nothing in this class reads it.
     */
    val refreshCounter = mutableIntStateOf(0)

    // Ids of the prompts already shown in the current cycle
    val localQuestionUsageTracker = ArrayList<Int>()

    /**
     * The four coroutines run concurrently, so the order in which goal, progress, prompts and
     * tracking data arrive is not fixed.
     */
    init {
        viewModelScope.launch { GetGoalContinuation(this@FollowUpViewModel).execute() }
        viewModelScope.launch { GetProgressContinuation(this@FollowUpViewModel).execute() }
        viewModelScope.launch { GetAllQuestionsContinuation(this@FollowUpViewModel).execute() }
        viewModelScope.launch {
            // Each preference snapshot is reduced to the predictionTracking value, which may be
            // null, and handed to ParseDayListUpdater; collectLatest cancels an update still
            // running when a newer snapshot arrives.
            settingsRepository.databaseProvider.data.map { it[AppPreferenceKeys.predictionTracking] }
                .collectLatest(ParseDayListUpdater(this@FollowUpViewModel, null) as suspend (String?) -> Unit)
        }
    }

    /**
     * Branches that only copy state take effect before this returns; branches that launch a
     * continuation return at once, and their results arrive later.
     */
    fun onEvent(event: FollowUpEvent) {
        when (event) {

            is FollowUpEvent.StartFollowUpEvent -> viewModelScope.launch {
                StartNewJournalContinuation(this@FollowUpViewModel, event).execute()
            }

            FollowUpEvent.RefreshEvent -> viewModelScope.launch {
                UpdateAllQuestionsContinuation(this@FollowUpViewModel).execute()
            }

            FollowUpEvent.SubmitEvent -> {
                // An empty entry is ignored, so nothing is inserted and the prompt is not
                // advanced.
                if (uiState.journalEntry.isNotEmpty()) {
                    submitFollow()
                }
            }

            is FollowUpEvent.TextChangedEvent -> {
                // A null prediction counts as length 0, so questions collapse only for a
                // prediction of 61 or more characters.
                val isLongFollowUp = (screenState.prediction?.length ?: 0) > 60
                uiState = uiState.copy(
                    journalEntry = event.text,
                    isLoading = false,
                    savedEntry = StatusStyle.Typing,
                    collapseQuestions = isLongFollowUp
                )
            }

            is FollowUpEvent.PromptSelectedEvent -> {
                uiState = uiState.copy(
                    prompt = event.prompt,
                    showPrompts = false
                )
            }

            FollowUpEvent.HidePromptDialogEvent -> {
                uiState = uiState.copy(
                    showPrompts = false
                )
            }

            FollowUpEvent.ShowPromptDialogEvent -> {
                uiState = uiState.copy(
                    showPrompts = true
                )
            }

            FollowUpEvent.ToggleFlagEvent -> {
                uiState = uiState.copy(
                    isLoading = !uiState.isLoading
                )
            }

            is FollowUpEvent.PromptEditEvent -> viewModelScope.launch {
                PromptEditContinuation(this@FollowUpViewModel, event).execute()
            }

            // Clearing the tracker as well starts a new prompt cycle, so any prompt can be drawn
            // again.
            FollowUpEvent.ResetEvent -> {
                uiState = InputScreenState()
                localQuestionUsageTracker.clear()
            }

            FollowUpEvent.ClearPromptEvent -> {
                uiState = uiState.copy(
                    prompt = null
                )
            }

            is FollowUpEvent.SearchEvent -> {
                val query = event.query
                // An empty query restores the full prompt list of the current tag, or an empty
                // list when no tag is loaded.
                if (query.isEmpty()) {
                    uiState = uiState.copy(
                        promptsForSearch = uiState.tagWithPrompts?.prompts ?: emptyList(),
                        search = event.query
                    )
                    return
                }
                // With a non-empty query and no loaded tag, the state is left unchanged, including
                // the stored search text.
                val tagWithPrompts = uiState.tagWithPrompts ?: return
                // Case-insensitive substring match; for example, "grat" matches "Gratitude today".
                val filtered = tagWithPrompts.prompts.filter { prompt ->
                    prompt.prompt.contains(query, ignoreCase = true)
                }
                uiState = uiState.copy(
                    promptsForSearch = filtered,
                    search = event.query
                )
            }

            FollowUpEvent.ToggleTagSectionEvent -> {
                uiState = uiState.copy(
                    showUserTags = !uiState.showUserTags
                )
            }

            is FollowUpEvent.SaveProgressEvent -> viewModelScope.launch {
                SaveProgressContinuation(this@FollowUpViewModel).execute()
            }

            FollowUpEvent.AddTagEvent -> {
                // The duplicate check compares the trimmed name case-sensitively, so "Work" and
                // "work" can both be added.
                val tagName = uiState.newUserTag.trim()
                val existingNames = uiState.listOfUserTags.map { userTagWithBoolean ->
                    userTagWithBoolean.userTag.tag
                }
                if (tagName !in existingNames) {
                    viewModelScope.launch {
                        AddTagContinuation(this@FollowUpViewModel, tagName).execute()
                    }
                }
            }

            is FollowUpEvent.ToggleTagEvent -> {
                // Flips journalInThisTag on every tag whose userTag.userId equals the event's id
                // and leaves the others untouched.
                val updatedTags = uiState.listOfUserTags.map { userTagWithBoolean ->
                    if (userTagWithBoolean.userTag.userId == event.tagId) {
                        userTagWithBoolean.copy(journalInThisTag = !userTagWithBoolean.journalInThisTag)
                    } else {
                        userTagWithBoolean
                    }
                }
                uiState = uiState.copy(
                    listOfUserTags = updatedTags
                )
            }

            FollowUpEvent.ToggleTagListEvent -> {
                uiState = uiState.copy(
                    showDialog = !uiState.showDialog
                )
            }

            is FollowUpEvent.TagInputChangedEvent -> {
                // Input longer than 19 characters is dropped whole rather than truncated, so the
                // field keeps its previous text.
                if (event.text.length <= 19) {
                    uiState = uiState.copy(
                        newUserTag = event.text
                    )
                }
            }

            FollowUpEvent.AskFollowUpEvent -> {
                // Checks run in order and the first match wins. A non-premium user is blocked at 3
                // or more messages, and a premium user at 51 or more. For example, premium with 50
                // messages still launches the request.
                val followUpCount = screenState.numberOfPredictionMessages
                if (followUpCount > 4 && usageCount > 75 && !isPremium) {
                    screenState = screenState.copy(
                        errorMessage = "You have used all your follow-up questions for today. To get more questions, please upgrade to Premium."
                    )
                } else if (followUpCount > 2 && !isPremium) {
                    screenState = screenState.copy(
                        errorMessage = "You have used all your follow-up questions for today. To get more questions, please upgrade to Premium."
                    )
                } else if (followUpCount > 50 && isPremium) {
                    screenState = screenState.copy(
                        errorMessage = "We have temporarily limited the number of follow-up questions to 20 per day to prevent abuse. Thank you!"
                    )
                } else {
                    viewModelScope.launch {
                        AskFollowUpContinuation(this@FollowUpViewModel).execute()
                    }
                }
            }
        }
    }

    private fun submitFollow() {
        // Read before prompt is replaced below, so the entry keeps the prompt that was actually
        // answered.
        val promptId = uiState.prompt?.promptId
        // Built from the current text and prompt before uiState is cleared below, so the launched
        // insert keeps the submitted values.
        val submitContent = EntityRecord(
            entry = uiState.journalEntry.trimEnd(),
            promptId = promptId,
            date = LocalDateTime.now()
        )

        // Only the tags toggled on are attached, passed as their userTag objects.
        val inThisCollectionIds = uiState.listOfUserTags
            .filter { it.journalInThisTag }
            .map { userTagWithBoolean -> userTagWithBoolean.userTag }

        viewModelScope.launch {
            InsertCollectionContinuation(this@FollowUpViewModel, submitContent, inThisCollectionIds).execute()
        }

        // A next prompt is drawn only when a prompt was in use. This requires tagWithPrompts to be
        // set whenever prompt is set.
        val question: Prompt? =
            if (uiState.prompt == null) null else {
                val w = uiState.tagWithPrompts!!
                pickRandomQuestion(w.prompts)
            }

        val currentMinute = LocalDateTime.now().minute
        // The status depends on the clock: at 12:09 the minute is 9, so Flagged is shown; at 12:10
        // the minute is 10, so Saved is shown.
        val shouldFlagBeShown = currentMinute % 3 == 0

        // Clearing journalEntry here does not affect the insert launched above, which already
        // holds submitContent.
        uiState = uiState.copy(
            prompt = question,
            journalEntry = "",
            showUserTags = false,
            savedEntry = if (shouldFlagBeShown) StatusStyle.Flagged else StatusStyle.Saved
        )
        refreshCounter.intValue = refreshCounter.intValue + 1
        viewModelScope.launch {
            SaveProgressContinuation(this@FollowUpViewModel).execute()
        }

        // Resets the prediction panel for the next entry: no error, no prediction, and boltState
        // set to ACTIVE.
        screenState = screenState.copy(
            errorMessage = null,
            boltState = ScreenMode.ACTIVE,
            prediction = null
        )

        // Receives the same flag that chose the savedEntry status above, so the two stay
        // consistent.
        viewModelScope.launch {
            ShowFlagContinuation(shouldFlagBeShown, this@FollowUpViewModel).execute()
        }
    }

    /**
     * Picks a random prompt; flagged prompts count three times and prompts already
     * used in this cycle are skipped until every one has been shown.
     */
    fun pickRandomQuestion(
        questions: List<Prompt>
    ): Prompt {
        val allQuestionIds = questions.map { prompt -> prompt.promptId }
        val flaggedQuestionsIds =
            questions.filter { prompt -> prompt.isFavorite }.map { prompt -> prompt.promptId }

        // Weighting example: with prompts A and B where only B is a favorite, the list is [A, B,
        // B, B], giving B a 3-in-4 chance.
        val allQuestionIdsList = buildList {
            addAll(allQuestionIds)
            addAll(flaggedQuestionsIds)
            addAll(flaggedQuestionsIds)
        }

        // Removes every copy of a used id, so once a favorite is shown all three of its entries
        // leave the pool.
        val currentQuestionsListInThis = allQuestionIdsList.filter { id ->
            id !in localQuestionUsageTracker
        }

        // When every prompt has been used, the draw comes from the full weighted list, so the last
        // prompt of one cycle can also open the next.
        if (currentQuestionsListInThis.isEmpty()) {
            // An empty questions list makes first() throw NoSuchElementException, so callers must
            // pass at least one prompt.
            val newQuestionId = allQuestionIdsList.shuffled()
                .first()
            val question = questions.first { prompt ->
                prompt.promptId == newQuestionId
            }
            localQuestionUsageTracker.clear()
            localQuestionUsageTracker.add(question.promptId)
            return question
        }
        val newQuestionId = currentQuestionsListInThis.shuffled()
            .first()
        // If several prompts share an id, the first one in the list is always returned.
        val question = questions.first { prompt ->
            prompt.promptId == newQuestionId
        }
        localQuestionUsageTracker.add(question.promptId)
        return question
    }
}
