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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.util.screenViewModel
import app.journal.PaywallViewModel
import app.onboarding2.closeHeader
import app.onboarding2.featureList
import app.plans.PlanOption
import com.revenuecat.purchases.Package

/**
 * The premium screen (navigation key PremiumKey), in compiled form as NavHostContent calls it:
 * what premium gives and the offered plans, one of which can be selected; onBack closes it.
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
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        closeHeader(Modifier.fillMaxWidth().padding(horizontal = 15.dp).padding(top = 10.dp), onBack, enabled = true)
        // isLoading mirrors the stored premium flag.
        if (viewModel.isLoading.value) {
            Text("You are Premium.", Modifier.padding(horizontal = 15.dp), color = MaterialTheme.colorScheme.onBackground)
        }
        featureList(Modifier.fillMaxWidth())
        listOf(
            Triple("Lifetime Plan", state.lifetimePackage, "once"),
            Triple("Annual Plan", state.annualPackage, "year"),
            Triple("Monthly Plan", state.monthlyPackage, "month")
        ).forEach { (title, pack: Package?, period) ->
            if (pack != null) {
                PlanOption(
                    Modifier.clickable { viewModel.selectPackage(pack) }.padding(horizontal = 15.dp),
                    title, pack.product.price.formatted, state.selectedPackage == pack, period
                )
            }
        }
        if (viewModel.screenState.value.error.isNotEmpty()) {
            Text(viewModel.screenState.value.error, Modifier.padding(horizontal = 15.dp), color = MaterialTheme.colorScheme.error)
        }
    }
}
