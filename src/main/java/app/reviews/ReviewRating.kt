/*
 * Draws one review as a centred column: a row of stars in the primary colour, the text, and the
 * name dimmed to 60% opacity.
 */
package app.reviews

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import app.onboarding2.Review

/** A review on the paywall: its stars, its text and the reviewer's name. */
@Composable
fun ReviewRating(modifier: Modifier, rating: Review) {
    Column(modifier.padding(horizontal = 15.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // One star per point, so 0 stars gives an empty line, while a negative count makes repeat
        // throw.
        Text("★".repeat(rating.stars), color = MaterialTheme.colorScheme.primary)
        Text(rating.text, color = MaterialTheme.colorScheme.onBackground, textAlign = TextAlign.Center)
        Text(rating.name, color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f), style = MaterialTheme.typography.bodySmall)
    }
}
