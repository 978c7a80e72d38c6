/*
 * Renders one centered line of small text in the onBackground color at half alpha, stating how
 * purchases are billed and renewed.
 */
package app.paywall

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/** The paywall's closing note on how the plans are billed. */
@Composable
fun PaywallFooter(modifier: Modifier) {
    // The caller's modifier goes straight to the Text, so placement and width come only from the
    // call site.
    Text(
        "Payment is charged to your Google Play account. Subscriptions renew unless cancelled in Google Play.",
        modifier,
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall
    )
}
