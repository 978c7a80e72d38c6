/*
 * Holds the onboarding flow's state and actions: question answers, UI flags, paywall package
 * selection and purchases. On creation it launches coroutines in viewModelScope, starts loading
 * offers and fetches remote config, running PaywallActionRunner with argument 1 on success.
 * Answers live in a Compose state object that is replaced by copy on each change. UI, dismissal,
 * error, text and selection values are exposed as read-only StateFlows over public mutable ones.
 * Purchases go through the shared RevenueCat Purchases instance, and results land in
 * purchaseEvents and settingsStore.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.PremiumResult
import app.journal.ContextHolder
import app.journal2.JournalRepository
import billing.PurchasesApi
import app.remoteconfig.RemoteConfigManager
import app.settings.SettingsStore
import app.setup.SetupPreferences
import app.topics.JournalTopic
import state.NewPaywallState
import state.OnboardingAnswersState
import app.state.OnboardingUiState
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.purchaseWith
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OnboardingViewModel(
    val repository: JournalRepository,
    val preferences: ContextHolder,
    val setupPreferences: SetupPreferences,
    val settingsStore: SettingsStore,
    val purchaseRepository: PurchasesApi
) : ViewModel() {

    /** Firebase remote config's stand-in: its fetch fails, so the defaults below stay. */
    @JvmField val remoteConfigManager = RemoteConfigManager()

    /**
     * Built from a zero float and three false flags; LoadErrorCallback later flips isError on it
     * through copy.
     */
    val _uiState = MutableStateFlow(OnboardingUiState(0f, false, false, false))
    val uiState: StateFlow<OnboardingUiState> = _uiState.asStateFlow()

    /**
     * Replaced as a whole by onAnswerSelected, never mutated in place, so Compose sees each
     * change; the private setter keeps writes inside this class.
     */
    var onboardingState by mutableStateOf(
        OnboardingAnswersState(
            bringsYou = emptyList(),
            explore = emptyList(),
            journalingProblems = emptyList(),
            feelingQuestion = emptyList()
        )
    )
        private set
    @JvmField val packageState = mutableStateOf(NewPaywallState())
    /**
     * Starts at 5500 and is held as primitive long Compose state.
     */
    @JvmField val closeDelay = mutableLongStateOf(5500L)
    @JvmField val showMonthlyPlan = mutableStateOf(false)
    /**
     * Read by finishPersonalization to decide whether onAnswer is called or the paywall is
     * bypassed.
     */
    @JvmField val skipPaywall = mutableStateOf(false)
    val showPaywall = mutableStateOf(false)
    val isPurchasing = mutableStateOf(false)
    /** Remote config's show_new_paywall: the same state as isPurchasing, which page 6 reads. */
    @JvmField val showNewPaywall = isPurchasing
    val isLoadingPackages = mutableStateOf(true)

    val _isDismissed = MutableStateFlow(false)
    val isDismissed: StateFlow<Boolean> = _isDismissed.asStateFlow()
    val _errorState = MutableStateFlow<Any?>(null)
    val errorState: StateFlow<Any?> = _errorState.asStateFlow()
    val _textState = MutableStateFlow("")
    val textState: StateFlow<String> = _textState.asStateFlow()
    val _selectedState = MutableStateFlow<Any?>(null)
    val selectedState: StateFlow<Any?> = _selectedState.asStateFlow()
    /** The outcome of the last purchase or restore. */
    val purchaseEvents = MutableStateFlow<PremiumResult<Boolean>?>(null)
    @JvmField val _restoreInProgress = MutableStateFlow(false)

    init {
        viewModelScope.launch { RefreshDataCoroutine(this@OnboardingViewModel) }
        viewModelScope.launch { ObserveDataCoroutine(this@OnboardingViewModel) }
        viewModelScope.launch { ObserveStateCoroutine(this@OnboardingViewModel) }
        viewModelScope.launch { CollectAnswersCoroutine(this@OnboardingViewModel) }
        loadOffers()
        // The argument 1 here, against 0 in reloadOfferings, selects which action the runner
        // performs.
        val onConfigFetched = PaywallActionRunner(this, 1)
        // Failures are ignored and nothing is retried, so whatever values remoteConfigManager
        // already holds stay in use.
        val onConfigFailed = { _: Any? -> Unit }
        // Fetch and activate the remote config values
        remoteConfigManager.remoteConfig.fetchAndActivate()
            .addOnSuccessListener { onConfigFetched.invoke() }
            .addOnFailureListener(onConfigFailed)
    }

    fun loadOffers() {
        // Tied to viewModelScope, so the load is cancelled if the view model is cleared first.
        viewModelScope.launch { LoadOffersCoroutine(this@OnboardingViewModel) }
    }

    /** Retry from the no-connection page. */
    fun reloadOfferings() {
        // Uses the same runner as the config-success path in init, but with argument 0.
        PaywallActionRunner(this, 0).invoke()
    }

    fun getPackageState(): NewPaywallState = packageState.value

    /**
     * Writes a copy back to packageState so Compose readers recompose; passing null clears the
     * selected package.
     */
    fun selectPackage(selectedPackage: Package?) {
        val currentState = packageState.value
        val newState = currentState.copy(selectedPackage = selectedPackage)
        packageState.value = newState
    }

    fun selectOption(option: SubscriptionOption) {
        // Also resets isPackageSelected to false; purchase(context, state) later prefers this
        // option over selectedPackage.
        packageState.value = getPackageState().copy(isPackageSelected = false, selectedSubscriptionOption = option)
    }

    /**
     * All three toggles route to onAnswerSelected, which picks the list by the topic's page, not
     * by which toggle was called.
     */
    fun toggleBringsYou(topic: JournalTopic) = onAnswerSelected(topic)

    fun toggleExplore(topic: JournalTopic) = onAnswerSelected(topic)

    fun toggleFeeling(topic: JournalTopic) = onAnswerSelected(topic)

    /** Leaves the intro cards (page 4). */
    fun finishIntro(onAnswer: (Int) -> Unit) {
        // Reports the fixed value 16 to the caller, the same way finishPersonalization reports 17.
        onAnswer(16)
    }

    /**
     * Leaves the personalization page (5): on to the paywall, or past it when remote config says
     * skip_paywall.
     */
    fun finishPersonalization(onAnswer: (Int) -> Unit, isSubscribed: Boolean, onNext: () -> Unit, onSkip: () -> Unit) {
        // With skipPaywall set, onAnswer is never called: subscribed users go to onNext and others
        // to onSkip.
        if (skipPaywall.value) {
            if (isSubscribed) onNext() else onSkip()
        } else {
            onAnswer(17)
        }
    }

    /** Buys the package the plan rows offer (onboarding paywall). */
    fun purchase(context: Context, selectedPackage: Package) {
        // The context must be an Activity, or the cast throws ClassCastException before any
        // purchase starts.
        purchase(PurchaseParams.Builder(context as Activity, selectedPackage).build())
    }

    /** Buys the selected subscription option, or else the selected package (premium screen). */
    fun purchase(context: Context, state: NewPaywallState) {
        // A selected option wins over selectedPackage; if neither is set, the method returns
        // without starting a purchase.
        val option = state.selectedSubscriptionOption
        val builder = if (option != null) {
            PurchaseParams.Builder(context as Activity, option)
        } else {
            PurchaseParams.Builder(context as Activity, state.selectedPackage ?: return)
        }
        purchase(builder.build())
    }

    private fun purchase(params: PurchaseParams) {
        // On success, premium is true only when a "premium" entitlement exists and is active. For
        // example, a missing entitlement gives null, which is not equal to true, so the result is
        // Success(false). Either way the flag is then stored in a coroutine.
        Purchases.sharedInstance.purchaseWith(
            params,
            onError = { error, _ -> purchaseEvents.value = PremiumResult.Error(error.message) },
            onSuccess = { _, customerInfo ->
                val active = customerInfo.entitlements["premium"]?.isActive == true
                purchaseEvents.value = PremiumResult.Success(active)
                viewModelScope.launch { setPremium(active) }
            }
        )
    }

    /** Stores the premium flag and passes it on to the paywall page. */
    suspend fun setPremium(premium: Boolean) {
        settingsStore.setPremium(premium)
        // Set only after settingsStore.setPremium returns, so the paywall page sees the flag once
        // it has been saved.
        _errorState.value = premium
    }

    fun restorePurchases() {
        // Starts StartRestoreJob in viewModelScope with a null second argument.
        viewModelScope.launch(block = StartRestoreJob(this, null))
    }

    // Questions 0-2 toggle the answer in a multi-select list; question 8 keeps a single answer.
    fun onAnswerSelected(choice: JournalTopic) {
        // A choice whose page is not 0, 1, 2 or 8 matches no branch and leaves the state
        // unchanged.
        when(choice.page) {
            0 -> {
                // Copies the list so the current state object is not mutated; the new list goes in
                // through copy.
                val current = ArrayList<JournalTopic>(onboardingState.bringsYou)
                // Toggle relies on JournalTopic equality: choosing the same answer twice
                // removes it.
                if (current.contains(choice)) current.remove(choice) else current.add(choice)
                onboardingState = onboardingState.copy(bringsYou = current)
            }
            1 -> {
                val current = ArrayList<JournalTopic>(onboardingState.explore)
                // For example, with explore [A], choosing B gives [A, B], and choosing A again
                // gives [B].
                if (current.contains(choice)) current.remove(choice) else current.add(choice)
                onboardingState = onboardingState.copy(explore = current)
            }
            2 -> {
                val current = ArrayList<JournalTopic>(onboardingState.journalingProblems)
                if (current.contains(choice)) current.remove(choice) else current.add(choice)
                onboardingState = onboardingState.copy(journalingProblems = current)
            }
            8 -> {
                // Any earlier answer is dropped: choosing X and then Y leaves [Y].
                onboardingState = onboardingState.copy(feelingQuestion = listOf(choice))
            }
        }
    }

    fun completeOnboarding() {
        // Runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch { CompleteOnboardingCoroutine(this@OnboardingViewModel) }
    }

}
