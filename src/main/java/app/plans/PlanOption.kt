/*
 * Draws one selectable plan row: a full-width rounded outline with the bold title on the left and
 * price over period on the right. Selection changes only the border's color and width.
 */
package app.plans

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A plan row on the paywall: its title and "price / period"; the selected row has a bold border. */
@Composable
fun PlanOption(modifier: Modifier, title: String, price: String, selected: Boolean, period: String) {
    // Unselected rows use onBackground at 20% alpha, so their outline stays faint beside the
    // primary-colored selected one.
    val borderColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f)
    // The border is applied before the padding, so the 16dp inset falls inside the outline;
    // selected rows get 2dp, the others 1dp.
    Row(
        modifier.fillMaxWidth()
            .border(if (selected) 2.dp else 1.dp, borderColor, RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(title, color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Bold)
        // For example, price "4.99" and period "month" show as "4.99 / month".
        Text("$price / $period", color = MaterialTheme.colorScheme.onBackground)
    }
}
