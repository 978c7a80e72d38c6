package app.journal

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.journal.event.ReadingFinished
import app.journal.state.InputPackState
import app.journal.state.PredictionState
import app.journal.state.ScreenMode
import app.data.models.JournalEntryEntity
import app.journal2.JournalRepository
import app.journal2.QuestionFetchRepository
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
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
        val last = contextHolder.lastEntryDate.first()
        if (last == date.toString()) return
        val streak = if (last == date.minusDays(1).toString()) contextHolder.currentStreak.first() + 1 else 1
        contextHolder.saveStreak(streak)
        if (streak > contextHolder.maxStreak.first()) {
            contextHolder.saveMaxStreak(streak)
        }
    }

    /** While the screen is at least STARTED, each ReadingFinished leaves the screen through onFinished. */
    suspend fun observeLifecycle(owner: LifecycleOwner, onFinished: () -> Unit) {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            for (event in events) onFinished()
        }
    }

    /** Clears the error message 4.5 s after it was set. */
    suspend fun dismissErrorLater() {
        delay(4500L)
        if (getPageState().errorMessage != null) setPageState(getPageState().copy(errorMessage = null))
    }

    /** Once a follow-up reply has come (USED), the page scrolls back to its top, where the reply shows. */
    suspend fun onPredictionsChanged(scrollState: ScrollState) {
        if (getPageState().boltState == ScreenMode.USED) scrollState.animateScrollTo(0)
    }

    /** Back goes to the previous prompt, and from the first one leaves the pack. */
    fun onBack(state: InputPackState, navBack: () -> Unit) {
        if (state.currentPromptIndex > 0) previousPage() else navBack()
    }

    fun showHideDialog() = setUiState(getUiState2().copy(showDialog = !getUiState2().showDialog))

    fun onUserTagInput(text: String) = setUiState(getUiState2().copy(newUserTag = text))

    /** Creates the typed user tag, selected, unless one of that name exists. */
    fun createUserTag() {
        val query = getUiState2().newUserTag.trim()
        if (query !in getUiState2().listOfUserTags.map { it.userTag.tag }) {
            viewModelScope.launch { buildTagSelectionCoroutine(this@ReadingViewModel, query) }
        }
    }

    /** The text written on the current prompt's page. */
    fun onTextInput(text: String) {
        val state = getUiState2()
        setUiState(state.copy(journalEntryList = state.journalEntryList.toMutableList().also { it[state.currentPromptIndex] = text }))
    }

    fun previousPage() {
        val state = getUiState2()
        if (state.currentPromptIndex > 0) setUiState(state.copy(currentPromptIndex = state.currentPromptIndex - 1))
    }

    /**
     * The next prompt, with a new empty page; on the last prompt, saves the pack's entries with the
     * selected user tags, shows the finish and sends ReadingFinished a while after.
     */
    fun nextPage() {
        setPageState(getPageState().copy(boltState = ScreenMode.ACTIVE))
        val state = getUiState2()
        if (state.currentPromptIndex < state.prompts.lastIndex) {
            setUiState(state.copy(currentPromptIndex = state.currentPromptIndex + 1, journalEntryList = state.journalEntryList + "", showUserTags = false))
        } else if (state.currentPromptIndex == state.prompts.lastIndex) {
            val entries = ArrayList(state.prompts.mapIndexed { i, prompt ->
                JournalEntryEntity(promptId = prompt.promptId, date = LocalDateTime.now(), entry = state.journalEntryList[i].trim())
            })
            val tags = ArrayList(state.listOfUserTags.filter { it.journalInThisTag }.map { it.userTag })
            setUiState(state.copy(congrats = true))
            viewModelScope.launch {
                saveSequence(entries, tags)
                delayedRefresh()
            }
        }
    }

    /**
     * Asks the chat service for a follow-up question on the current page, within the daily quota
     * (the checks of ActionFunction0 kind 3, in their order): 3 a day free, 21 with premium.
     */
    fun getPredictions() {
        val count = getPageState().numberOfPredictionMessages
        val state = getUiState2()
        if (count > 4 && chapterIndex.value > 75 && !isRefreshing.value) {
            setPageState(getPageState().copy(errorMessage = "You have used all your follow-up questions for today. To get more questions, please upgrade to Premium."))
        } else if (count > 2 && !isRefreshing.value) {
            setPageState(getPageState().copy(errorMessage = "You have used all your follow-up questions for today. To get more questions, please upgrade to Premium."))
        } else if (count > 20 && isRefreshing.value) {
            setPageState(getPageState().copy(errorMessage = "We have temporarily limited the number of follow-up questions to 20 per day to prevent abuse. Thank you!"))
        } else {
            val prompt = state.prompts[state.currentPromptIndex]
            viewModelScope.launch { requestJournalReplyCoroutine(this@ReadingViewModel, prompt, state.journalEntryList[state.currentPromptIndex].trim()) }
        }
    }
}
