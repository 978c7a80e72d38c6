package app.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.revenuecat.purchases.Package

/** The premium screen's headline, naming the one-time (lifetime) package's price when it is offered. */
fun packageTitle(oneTimePackage: Package?): String {
    val price = oneTimePackage?.product?.price?.formatted ?: return "Unlock Shadow Work Premium"
    return "Unlock Shadow Work Premium for life for $price"
}

/** Asks the user to pick a plan, shown while none is selected. */
@Composable
fun SelectPlanHint() {
    Text(
        text = "Select a plan",
        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall
    )
}
