package app.journal

import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.journal.state.MainScreenState
import app.journal2.AppPreferenceKeys
import app.journal2.JournalRepository
import app.journal2.PurchasesRepository
import app.settings.SettingsStore
import app.setup.SetupPreferences
import billing.PurchasesApi
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The main screen's state (HistoryViewModel in some jobs). Its first load puts the catalogue in
 * the database when the stored update_database is below the version the import returns, then
 * clears isLoading, which keeps the splash screen up until then.
 */
class MainScreenViewModel(
    val repository: JournalRepository,
    val settingsRepository: ContextHolder,
    val settingsStore: SettingsStore,
    val setupPreferences: SetupPreferences,
) : ViewModel() {
    val uiState = MutableStateFlow(
        MainScreenState(emptyList(), emptyList(), true, reminderAdded = false, feedbackDialogEnum = DialogType.DEFAULT, feedback = "")
    )

    // Mirrors written by the Emit*Job and ParseDateJob collectors.
    @JvmField val countFlow = MutableStateFlow(0)
    @JvmField val disabledFlow = MutableStateFlow(false)
    @JvmField val loadingFlow = MutableStateFlow(false)
    @JvmField val visibleFlow = MutableStateFlow(false)
    @JvmField val selectedDate = mutableStateOf<LocalDate?>(null)

    /** The store, which checkPremiumJob asks at launch. */
    val billingPremium: PurchasesApi = PurchasesRepository()
    // The stored premium and lifetime flags, which follow the store once the first load is done.
    lateinit var premiumFlow: StateFlow<Boolean>
    lateinit var lifetimeFlow: StateFlow<Boolean>

    init {
        viewModelScope.launch {
            val store = settingsRepository.databaseProvider
            if ((store.data.first()[AppPreferenceKeys.updateDatabase] ?: 0) < 5) {
                val version = repository.seedDefaultData()
                store.edit { it[AppPreferenceKeys.updateDatabase] = version }
            }
            uiState.value = uiState.value.copy(tags = repository.getShownTagNames(), isLoading = false)
        }
        viewModelScope.launch { CheckDailyResetContinuation(this@MainScreenViewModel).execute() }
        viewModelScope.launch { ClearHistoryContinuation(this@MainScreenViewModel).execute() }
        viewModelScope.launch { collectStateJob(this@MainScreenViewModel) }
        // After the first load (whose write may create the store's file), the stored flags are
        // read and checked against the store.
        viewModelScope.launch {
            uiState.first { !it.isLoading }
            premiumFlow = settingsRepository.observe().stateIn(viewModelScope)
            lifetimeFlow = settingsStore.dataStore.data.map { it[AppPreferenceKeys.lifetimePremium] ?: false }.stateIn(viewModelScope)
            checkPremiumJob(this@MainScreenViewModel)
        }
    }

    /** Reloads the shown collections' names, as made, renamed or deleted since. */
    fun reloadTags() {
        viewModelScope.launch { val tags = repository.getShownTagNames(); uiState.value = uiState.value.copy(tags = tags) }
    }

    /** Keeps timesOpened in step with the stored "timesOpenedAsking" count. */
    fun onPreferencesChanged(preferences: Preferences) {
        uiState.value = uiState.value.copy(timesOpened = preferences[intPreferencesKey("timesOpenedAsking")] ?: 0)
    }
}
