package app.journal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.journal.state.PremiumState
import app.journal.ContextHolder
import state.NewPaywallState
import com.revenuecat.purchases.Package
import kotlinx.coroutines.launch

class PaywallViewModel(
    internal val purchases: ContextHolder?,
    internal val repository: PaywallRepository
) : ViewModel() {

    internal val _screenState = mutableStateOf(PremiumState("", false, false))
    internal val _paywallState = mutableStateOf(NewPaywallState())
    internal val isLoading = mutableStateOf(false)
    internal val isPurchasing = mutableStateOf(false)

    /**
     * These three run as separate coroutines, so their completion order is not fixed.
     */
    init {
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

    fun paywallState(): NewPaywallState = _paywallState.value

    fun selectPackage(pack: Package) {
        // Only the selected package changes; the other paywall fields are copied unchanged.
        _paywallState.value = paywallState().copy(selectedPackage = pack)
    }

}
