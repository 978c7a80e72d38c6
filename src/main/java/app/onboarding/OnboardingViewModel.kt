package app.onboarding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.answers.OnboardingAnswer
import app.journal2.JournalRepository
import app.followup.DispatchLambda
import app.followup.MultiLambdaDispatcher
import app.purchases.PurchaseRepository
import app.remoteconfig.RemoteConfigManager
import app.setup.AlarmScheduler
import state.NewPaywallState
import state.OnboardingAnswersState
import app.state.OnboardingUiState
import com.revenuecat.purchases.Package
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OnboardingViewModel(
    val repository: JournalRepository,
    val preferences: i0.m_2?,
    alarmScheduler: AlarmScheduler,
    val purchaseRepository: PurchaseRepository,
    val remoteConfigManager: RemoteConfigManager
) : ViewModel() {

    val _uiState = MutableStateFlow(OnboardingUiState(0f, false, false, false))
    val uiStateFlow: StateFlow<OnboardingUiState> = _uiState.asStateFlow()

    var onboardingState by mutableStateOf(
        OnboardingAnswersState(
            bringsYou = emptyList(),
            explore = emptyList(),
            journalingProblems = emptyList(),
            feelingQuestion = emptyList()
        )
    )
        /**
         * Writes go only through onAnswerSelected, which always assigns a new copy so Compose
         * readers see the change.
         */
        private set
    var packageState by mutableStateOf(NewPaywallState())
        private set
    val timeout = mutableLongStateOf(5500L)
    val showPaywall = mutableStateOf(false)
    val isPurchasing = mutableStateOf(false)
    /**
     * Starts true because loadOffers is already launched from init.
     */
    val isLoadingPackages = mutableStateOf(true)

    val _isDismissed = MutableStateFlow(false)
    val isDismissedFlow: StateFlow<Boolean> = _isDismissed.asStateFlow()
    val _errorState = MutableStateFlow<Any?>(null)
    val errorStateFlow: StateFlow<Any?> = _errorState.asStateFlow()
    val _textState = MutableStateFlow("")
    val textStateFlow: StateFlow<String> = _textState.asStateFlow()
    val _selectedState = MutableStateFlow<Any?>(null)
    val selectedStateFlow: StateFlow<Any?> = _selectedState.asStateFlow()

    /**
     * Every coroutine here runs in viewModelScope, so all are cancelled when the ViewModel is
     * cleared; none is awaited before the remote config fetch starts.
     */
    init {
        viewModelScope.launch(block = RefreshDataCoroutine(this))
        viewModelScope.launch(block = ObserveDataCoroutine(this))
        viewModelScope.launch(block = ObserveStateCoroutine(this))
        viewModelScope.launch(block = CollectAnswersCoroutine(this))
        loadOffers()
        val onConfigFetched = ConfigFetchedCallback(this, 1)
        val onConfigFailed = MultiLambdaDispatcher(8)
        // Fetch and activate the remote config values
        remoteConfigManager.remoteConfig.fetchAndActivate()
            .addOnSuccessListener(DispatchLambda(onConfigFetched, 6))
            .addOnFailureListener(onConfigFailed)
    }

    fun loadOffers() {
        // Each call launches a separate coroutine; repeated calls are not deduplicated.
        viewModelScope.launch(block = LoadOffersCoroutine(this))
    }

    fun selectPackage(selectedPackage: Package) {
        val currentState = packageState
        // copy keeps every other paywall field; only selectedPackage changes.
        val newState = currentState.copy(selectedPackage = selectedPackage)
        packageState = newState
    }

    // Questions 0-2 toggle the answer in a multi-select list; question 8 keeps a single answer.
    fun onAnswerSelected(choice: OnboardingAnswer) {
        // Any other question index leaves the state unchanged.
        when(choice.questionIndex) {
            0 -> {
                // The list is copied rather than mutated, so the held list stays untouched and the
                // new one differs by value.
                val current = ArrayList(onboardingState.bringsYou)
                // Toggle relies on OnboardingAnswer equality: choosing the same answer twice
                // removes it.
                if (current.contains(choice)) current.remove(choice) else current.add(choice)
                onboardingState = onboardingState.copy(bringsYou = current)
            }
            1 -> {
                val current = ArrayList(onboardingState.explore)
                if (current.contains(choice)) current.remove(choice) else current.add(choice)
                onboardingState = onboardingState.copy(explore = current)
            }
            2 -> {
                val current = ArrayList(onboardingState.journalingProblems)
                if (current.contains(choice)) current.remove(choice) else current.add(choice)
                onboardingState = onboardingState.copy(journalingProblems = current)
            }
            8 -> {
                // Replaces any earlier pick, so this list holds at most one answer.
                onboardingState = onboardingState.copy(feelingQuestion = listOf(choice))
            }
        }
    }

    fun completeOnboarding() {
        viewModelScope.launch(block = CompleteOnboardingCoroutine(this))
    }

}
