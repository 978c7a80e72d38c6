package app.journal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.journal.ContextHolder
import app.journal2.JournalRepository
import app.model.DialogType
import app.model.ScreenState
import app.setup.AlarmScheduler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the reminder screen's dialog state and several read-only flows. Its init block starts
 * background jobs that feed them.
 */
class HomeViewModel3(
    val contextHolder: ContextHolder,
    val alarmScheduler: AlarmScheduler,
    val repository: JournalRepository,
) : ViewModel() {
    val pageIndex = mutableIntStateOf(0)

    val uiState: MutableState<ReminderUiState> = mutableStateOf(
        ReminderUiState("", DialogType.DEFAULT, false, false, false)
    )

    /**
     * Reads the current value of the Compose state, so a composable that calls this is redrawn
     * when setState replaces the value.
     */
    fun getState(): ReminderUiState = uiState.value

    fun setState(value: ReminderUiState) {
        uiState.value = value
    }

    // Toggles the dialog; a given type replaces the current one.
    fun setCategory(category: DialogType?) {
        setState(
            getState().copy(
                showDialog = !getState().showDialog, dialogType = category ?: getState().dialogType
            )
        )
    }

    /**
     * Null means no error dialog is shown.
     */
    val errorState: MutableState<DialogType?> = mutableStateOf(null)

    private val _setShowPremiumDialog = MutableStateFlow(1f)
    val fontScaleFlow = _setShowPremiumDialog.asStateFlow()

    private val _setShowPremiumDialog_ = MutableStateFlow(ScreenState.SOURCE)
    val sourceFlow = _setShowPremiumDialog_.asStateFlow()

    private val _state = MutableStateFlow<Any?>(null)
    val pendingItemFlow = _state.asStateFlow()

    private val _confirmItemSelection = MutableStateFlow(false)
    val premiumFlow = _confirmItemSelection.asStateFlow()

    private val _closeConfirmItemSelection = MutableStateFlow(false)
    val lifetimeFlow = _closeConfirmItemSelection.asStateFlow()

    private val _notificationMessage = MutableStateFlow<Any?>(null)
    val selectedPackFlow = _notificationMessage.asStateFlow()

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
            block = CollectUpdates(this@HomeViewModel3)
        )

        viewModelScope.launch(
            block = SyncFollowUpContinuation(this@HomeViewModel3)
        )

        viewModelScope.launch(
            block = ClearFollowUpContinuation(this@HomeViewModel3)
        )
    }
}
