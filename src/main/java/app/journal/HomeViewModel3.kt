package app.journal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalTime
import app.journal.ContextHolder
import app.journal2.AppPreferenceKeys
import app.followup.AlarmActions
import app.followup.CardEventHandler
import app.journal2.JournalRepository
import app.model.Reminder
import app.model.ScreenState
import app.settings.SettingsStore
import app.setup.AlarmScheduler
import app.ui3.parseLocalTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Holds the reminder screen's dialog state and several read-only flows. Its init block starts
 * background jobs that feed them.
 */
class HomeViewModel3(
    val settingsRepository: ContextHolder,
    @JvmField val alarmScheduler: AlarmScheduler,
    val repository: JournalRepository,
) : ViewModel() {
    /** The settings jobs' view of the same DataStore. */
    val settingsStore = SettingsStore(settingsRepository.databaseProvider)

    val pageIndex = mutableIntStateOf(0)

    val uiState: MutableState<FeedbackDialog> = mutableStateOf(
        FeedbackDialog(false, "", DialogType.DEFAULT, false, false)
    )

    /**
     * Reads the current value of the Compose state, so a composable that calls this is redrawn
     * when setState replaces the value.
     */
    fun getState(): FeedbackDialog = uiState.value

    fun setState(value: FeedbackDialog) {
        uiState.value = value
    }

    // Toggles the dialog; a given type replaces the current one.
    fun setCategory(category: DialogType?) {
        setState(
            getState().copy(
                showDialog = !getState().showDialog, dialogEnum = category ?: getState().dialogEnum
            )
        )
    }

    /**
     * Null means no error dialog is shown.
     */
    @JvmField val errorState: MutableState<String?> = mutableStateOf(null)

    /** The stored appTheme: "Light", "Dark", or anything else (or nothing) for the system's. */
    val themeSetting = mutableStateOf<String?>(null)

    @JvmField val fontScale = MutableStateFlow(1f)
    val fontScaleFlow = fontScale.asStateFlow()

    @JvmField val sourceState = MutableStateFlow(ScreenState.SOURCE)
    val palette = sourceState.asStateFlow()

    @JvmField val pendingItem = MutableStateFlow<String?>(null)
    val pendingItemFlow = pendingItem.asStateFlow()

    @JvmField val enabledFlow = MutableStateFlow(false)
    val premiumFlow = enabledFlow.asStateFlow()

    @JvmField val lifetimeState = MutableStateFlow(false)
    val lifetimeFlow = lifetimeState.asStateFlow()

    @JvmField val selectedPack = MutableStateFlow<String?>(null)
    val selectedPackFlow = selectedPack.asStateFlow()

    // Mirrors of ContextHolder's daily goal and progress.
    val dailyGoal = MutableStateFlow(0)
    val currentProgress = MutableStateFlow(0)

    /**
     * All jobs run in viewModelScope, so clearing the ViewModel cancels every one of them. They
     * run concurrently, with no guaranteed order between them.
     */
    init {
        viewModelScope.launch(
            block = RefreshLoader(this@HomeViewModel3)
        )

        viewModelScope.launch(
            block = CollectDataJob(this@HomeViewModel3)
        )

        viewModelScope.launch(
            block = CollectStatusJob(this@HomeViewModel3)
        )

        viewModelScope.launch(
            block = CollectListJob(this@HomeViewModel3)
        )

        viewModelScope.launch(
            block = { collectUpdates() }
        )

        viewModelScope.launch(
            block = { SyncFollowUpContinuation(this@HomeViewModel3).execute() }
        )

        viewModelScope.launch(
            block = { ClearFollowUpContinuation(this@HomeViewModel3).execute() }
        )
    }

    /** Applies stored settings: the theme, and the font when one is stored. */
    fun handleUpdate(preferences: Preferences) {
        themeSetting.value = preferences[AppPreferenceKeys.appTheme]
        preferences[AppPreferenceKeys.fontTypeAndRatio]?.let { sourceState.value = ScreenState.valueOf(it) }
    }

    /** Stores a new font scale (CardEventHandler 1); CollectDataJob then mirrors it into fontScale. */
    fun updateFontSize(scale: Float) = CardEventHandler(this, 1).invoke(scale)

    /** Stores a new font (CardEventHandler 0); handleUpdate then mirrors it into palette. */
    fun updateFont(font: ScreenState) = CardEventHandler(this, 0).invoke(font)

    /** Stores the theme ("Light", "Dark" or the system's); handleUpdate then applies it. */
    fun updateTheme(theme: String) {
        viewModelScope.launch { DeleteEntryTask(this@HomeViewModel3, theme).run() }
    }

    // The settings screen's entry count and passcode row, read by loadSettings.
    val entriesCount = MutableStateFlow(0)
    val hasPasscode = mutableStateOf(false)

    fun loadSettings() {
        viewModelScope.launch {
            entriesCount.value = repository.getJournalCount()
            hasPasscode.value = !settingsRepository.findPasscodeFlow().first().isNullOrEmpty()
        }
    }

    /** Disarms the stored time's alarm, stores the new time (StoreTimeSlotTask) and arms the alarm for it. */
    fun setReminder(hour: Int, minute: Int) {
        pendingItem.value?.let { alarmScheduler.cancel(Reminder(parseLocalTime(it))) }
        viewModelScope.launch { StoreTimeSlotTask(hour, minute, this@HomeViewModel3).run() }
        alarmScheduler.schedule(Reminder(LocalTime.of(hour, minute)))
    }

    /** Cancels the alarm and clears the stored time (AlarmActions 0). */
    fun removeReminder() { AlarmActions(this, 0).invoke() }

    // The feedback dialog: open with a text, edit, close (as AlarmActions 2 does), send (AlarmActions 1).
    fun openFeedback(text: String) = setState(getState().copy(showDialog = true, feedback = text))
    fun onFeedbackInput(text: String) = setState(getState().copy(feedback = text))
    fun dismissFeedback() = setCategory(null)
    fun sendFeedback() { AlarmActions(this, 1).invoke() }
}
