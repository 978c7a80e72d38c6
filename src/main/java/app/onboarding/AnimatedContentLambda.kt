/*
 * Holds two reusable composable lambdas with an AnimatedVisibilityScope receiver, so each can be
 * passed straight as the content of an AnimatedVisibility block. One is a centered hint line and
 * the other a round-capped spinner, and both take their colors from the current MaterialTheme
 * onBackground color.
 */
package app.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object AnimatedContentLambda {

    /**
     * Fills the width and adds 11 dp below, so the centered hint keeps a gap from whatever follows
     * it.
     */
    val multipleOptionsHint: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(bottom = 11.dp),
            contentAlignment = Alignment.Center
        ) {
            // The text is onBackground at half opacity with the font size forced to 12 sp.
            Text(
                text = "You can select multiple options",
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 12.sp)
            )
        }
    }

    /**
     * The track is onBackground at alpha 0, so only the moving arc is visible.
     */
    val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(45.dp),
            color = MaterialTheme.colorScheme.onBackground,
            strokeWidth = 2.9.dp,
            trackColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0f),
            strokeCap = StrokeCap.Round
        )
    }
}
