package app.journal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.journal.state.EntryEditState
import app.journal.state.PredictionState
import app.journal2.AppPreferenceKeys
import app.journal2.JournalRepository
import app.journal2.QuestionFetchRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * One journal entry, opened to read or edit (screens.ResponseScreen), with its tags and the AI
 * reflection on it. ServiceFactory builds it as JournalViewModel.
 */
@Suppress("UNCHECKED_CAST")
class ListViewModel(
    val journalRepository: JournalRepository,
    val settingsStore: ContextHolder,
    val chatRepository: QuestionFetchRepository,
) : ViewModel() {

    private val entryState = mutableStateOf(EntryEditState())

    val state: EntryEditState get() = entryState.value

    fun setState(value: EntryEditState) {
        entryState.value = value
    }

    private val predictionState = mutableStateOf(PredictionState())

    /** The reflection reply and today's count of replies, which the daily limit reads. */
    val prediction: PredictionState get() = predictionState.value

    fun setPrediction(value: PredictionState) {
        predictionState.value = value
    }

    @JvmField
    val isPremium = mutableStateOf(false)

    fun isLoading(): Boolean = state.isLoading

    /**
     * Asks the chat service for a reflection on the entry, within the daily limits (the checks of
     * ActionFunction0 kind 2, in their order): more than 4 replies a day stop a free user, more
     * than 20 a premium one.
     */
    fun requestReflection() {
        val count = prediction.numberOfPredictionMessages
        if (count > 4 && !isPremium.value) {
            setPrediction(prediction.copy(errorMessage = "You have used all your follow-up questions for today. To get more questions, please upgrade to Premium."))
        } else if (count > 20 && isPremium.value) {
            setPrediction(prediction.copy(errorMessage = "We have temporarily limited the number of follow-up questions to 20 per day to prevent abuse. Thank you!"))
        } else {
            viewModelScope.launch { RequestReflectionTask(this@ListViewModel).run() }
        }
    }

    init {
        viewModelScope.launch {
            settingsStore.observe().collectLatest(SetValueFlagJob(this@ListViewModel, null) as suspend (Boolean) -> Unit)
        }
        viewModelScope.launch {
            settingsStore.databaseProvider.data.map { it[AppPreferenceKeys.predictionTracking] }
                .collectLatest(ParseTextJob(this@ListViewModel, null) as suspend (String?) -> Unit)
        }
    }
}
