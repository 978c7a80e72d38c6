package app.followup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.util.currentActivity
import app.compose.util.screenViewModel
import app.data.PremiumResult
import app.journal.PaywallViewModel
import app.onboarding.OnboardingViewModel
import app.onboarding2.closeHeader
import app.onboarding2.featureList
import app.plans.PlanOption
import app.ui3.PrimaryButton
import com.revenuecat.purchases.Package
import kotlinx.coroutines.flow.filterNotNull

/**
 * The premium screen (navigation key PremiumKey), in compiled form as NavHostContent calls it:
 * what premium gives and the offered plans, one of which can be selected and bought, and Restore;
 * onBack closes it.
 * viewModel null takes the one the app's factory keeps.
 */
fun PremiumScreen(viewModel: PaywallViewModel?, onBack: () -> Unit, composer: Composer, changed: Int) {
    val screen: @Composable () -> Unit = { PaywallPlans(screenViewModel(viewModel, PaywallViewModel::class.java), onBack) }
    @Suppress("UNCHECKED_CAST")
    (screen as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

@Composable
private fun PaywallPlans(viewModel: PaywallViewModel, onBack: () -> Unit) {
    val state = viewModel.paywallState.value
    // Buying goes through the app's one purchase path, the onboarding's (the activity's view
    // model); each outcome after this screen opened shows here, as an error or the thanks. The one
    // left from an earlier visit is cleared first: an equal new outcome would not be emitted again.
    val activity = currentActivity()
    val billing: OnboardingViewModel = viewModel(viewModelStoreOwner = activity, factory = activity.defaultViewModelProviderFactory)
    LaunchedEffect(billing) {
        billing.purchaseEvents.value = null
        billing.purchaseEvents.filterNotNull().collect { result ->
            val screen = viewModel.screenState.value
            viewModel.screenState.value = when (result) {
                is PremiumResult.Error -> screen.copy(error = result.message)
                is PremiumResult.Success -> screen.copy(error = "", thankYou = result.value)
            }
        }
    }
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        closeHeader(Modifier.fillMaxWidth().padding(horizontal = 15.dp).padding(top = 10.dp), onBack, enabled = true)
        // isLoading mirrors the stored premium flag.
        if (viewModel.isLoading.value) {
            Text("You are Premium.", Modifier.padding(horizontal = 15.dp), color = MaterialTheme.colorScheme.onBackground)
        }
        if (viewModel.screenState.value.thankYou) {
            Text("Thank you!", Modifier.padding(horizontal = 15.dp), color = MaterialTheme.colorScheme.onBackground)
        }
        featureList(Modifier.fillMaxWidth())
        // The plans' rows select through PackageSelectFunction0: mode 0 lifetime, 1 annual, 2 monthly.
        listOf(
            Triple("Lifetime Plan", state.lifetimePackage, "once"),
            Triple("Annual Plan", state.annualPackage, "year"),
            Triple("Monthly Plan", state.monthlyPackage, "month")
        ).forEachIndexed { mode, (title, pack: Package?, period) ->
            if (pack != null) {
                @Suppress("UNCHECKED_CAST")
                PlanOption(
                    Modifier.clickable(onClick = PackageSelectFunction0(viewModel, state, mode) as () -> Unit).padding(horizontal = 15.dp),
                    title, pack.product.price.formatted, state.selectedPackage == pack, period
                )
            }
        }
        if (viewModel.screenState.value.error.isNotEmpty()) {
            Text(viewModel.screenState.value.error, Modifier.padding(horizontal = 15.dp), color = MaterialTheme.colorScheme.error)
        }
        if (state.selectedPackage != null) {
            PrimaryButton(
                Modifier.fillMaxWidth().padding(horizontal = 15.dp),
                text = if (state.selectedPackage == state.annualPackage) "Try Free For 3 Days" else "Continue",
                onClick = { billing.purchase(activity, viewModel.paywallState.value) }
            )
        }
        // Restore syncs with the store (ReloadFunction0 mode 0).
        @Suppress("UNCHECKED_CAST")
        TextButton(onClick = ReloadFunction0(viewModel, 0) as () -> Unit, Modifier.padding(horizontal = 15.dp)) {
            Text("Restore Purchase")
        }
    }
}
