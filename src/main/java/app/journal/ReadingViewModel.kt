package app.journal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.journal.event.ReadingFinished
import app.journal.state.InputPackState
import app.journal.state.PredictionState
import app.journal2.JournalRepository
import app.journal2.QuestionFetchRepository
import java.time.LocalDate
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Guided writing through a pack: its prompts page by page, the entries written on them, the user
 * tags to attach, and the follow-up replies of the chat service with their daily quota.
 */
class ReadingViewModel(
    val repository: JournalRepository,
    val contextHolder: ContextHolder,
    val fetchRepository: QuestionFetchRepository,
) : ViewModel() {

    /** The pack being written, its prompts, the entries so far and the tag selection. */
    val _uiState: MutableState<InputPackState> = mutableStateOf(InputPackState())

    /** The follow-up state of the current page and today's follow-up count. */
    private val _pageState: MutableState<PredictionState> = mutableStateOf(PredictionState())

    /** The follow-up reply of each page, by page index; null while none was asked. */
    val pendingRequests = mutableStateListOf<String?>()

    /** The number of journal entries, which raises the free follow-up quota. */
    val chapterIndex = mutableStateOf(0)

    /** True while isSequenceInputEmpty is false, i.e. once a sequence has been stored. */
    val isLoading = mutableStateOf(false)

    /** The premium flag, mirrored from the preferences; it lifts the free follow-up quota. */
    val isRefreshing = mutableStateOf(false)

    /** ReadingFinished is sent a while after the sequence is saved. */
    val events = Channel<ReadingFinished>()

    init {
        viewModelScope.launch { loadUserTags() }
        viewModelScope.launch { LoadCountCoroutine(this@ReadingViewModel) }
        viewModelScope.launch { ObserveRecordsCoroutine(this@ReadingViewModel) }
        viewModelScope.launch { ObserveSessionCoroutine(this@ReadingViewModel) }
        viewModelScope.launch { loadPackagesCoroutine(this@ReadingViewModel) }
        viewModelScope.launch { refreshLoadingFlagCoroutine(this@ReadingViewModel) }
    }

    fun getUiState2(): InputPackState = _uiState.value

    fun setUiState(state: InputPackState) {
        _uiState.value = state
    }

    fun getPageState(): PredictionState = _pageState.value

    fun setPageState(state: PredictionState) {
        _pageState.value = state
    }

    /** Selects or unselects the user tag at index for the entries being written. */
    fun toggleSelection(index: Int) {
        val tags = getUiState2().listOfUserTags.toMutableList()
        tags[index] = tags[index].copy(journalInThisTag = !tags[index].journalInThisTag)
        setUiState(getUiState2().copy(listOfUserTags = tags))
    }

    /**
     * Counts the day of a finished reading towards the streak, as a written entry does: a day
     * already recorded leaves it unchanged.
     */
    suspend fun recordReadingDate(date: LocalDate) {
        if (contextHolder.lastEntryDate.first() == date.toString()) return
        val streak = contextHolder.currentStreak.first() + 1
        contextHolder.saveStreak(streak)
        if (streak > contextHolder.maxStreak.first()) {
            contextHolder.saveMaxStreak(streak)
        }
    }
}
