/*
 * Holds the paywall screen's Compose state and starts three independent loads when it is created:
 * the stored premium flag, the offered packages and the subscription status. Each load is done by
 * a helper that receives this view model.
 */
package app.journal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.journal.state.PremiumState
import app.journal.ContextHolder
import app.journal2.PurchasesRepository
import app.settings.SettingsStore
import billing.PurchasesApi
import state.NewPaywallState
import com.revenuecat.purchases.Package
import kotlinx.coroutines.launch

class PaywallViewModel(
    internal val purchases: ContextHolder,
    internal val settingsStore: SettingsStore
) : ViewModel() {

    internal val repository: PurchasesApi = PurchasesRepository()

    internal val screenState = mutableStateOf(PremiumState("", false, false))
    internal val paywallState = mutableStateOf(NewPaywallState())
    @JvmField internal val isLoading = mutableStateOf(false)
    @JvmField internal val isPurchasing = mutableStateOf(false)

    init {
                // Each load runs in its own coroutine in viewModelScope, so they can finish in any
                // order, and all are cancelled when the view model is cleared.
                viewModelScope.launch {
                    loadScreenState()
                }

                viewModelScope.launch {
                    fetchOfferings()
                }

                viewModelScope.launch {
                    checkSubscriptionStatus()
                }

    }

    fun currentPaywallState(): NewPaywallState = paywallState.value

    fun selectPackage(pack: Package) {
        // Only the selected package changes; the rest of the paywall state is copied over.
        paywallState.value = currentPaywallState().copy(selectedPackage = pack)
    }

    /** Mirrors the stored premium flag into isLoading. */
    private suspend fun loadScreenState() = collectOfferingsCoroutine(this)

    private suspend fun fetchOfferings() = selectOfferingPackagesCoroutine(this)

    /** Mirrors the stored lifetime flag into isPurchasing. */
    private suspend fun checkSubscriptionStatus() = collectPackagesFlowCoroutine(this)

}
