/*
 * Draws one of two things from a single untyped target, chosen by kind. Kind 0 shows an "Other"
 * header row whose add button calls the target as a one-argument function. Any other kind treats
 * the target as the main activity and wraps its app content in the theme. That branch works out
 * dark mode from the stored setting, passes the result to the activity's system bar styling, and
 * collects palette and font scale as state so that changes recompose the content.
 */
package app.followup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.components.ActionButton
import app.journal.state.InputPackState
import app.theme.AppTheme
import storeline.ardal.core.MainActivity

@Suppress("UNCHECKED_CAST")
class MainScreenContent(
    private val target: Any,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                Row(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 15.dp, vertical = 12.5.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "Other",
                        modifier = Modifier,
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.95f),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.displayLarge,
                    )
                    Row {
                        // The callback is called with null rather than a pack, so its parameter
                        // must be nullable.
                        val onAddPrompt = target as (InputPackState?) -> Unit
                        ActionButton(
                            modifier = Modifier.composed { clickable { onAddPrompt(null) } },
                            contentDescription = "Add Prompt To Collection",
                            iconRes = R.drawable.ic_add,
                            size = 25.5.dp,
                            tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.95f),
                        )
                    }
                }
            }
            else -> {
                val activity = target as MainActivity
                val themeSetting = activity.journalViewModel.themeSetting.value
                // A setting of "Light" or "Dark" overrides the system value, and any other string
                // follows the system theme. Example: a dark system with "Light" stored gives
                // isDark false.
                var isDark = isSystemInDarkTheme()
                if (themeSetting == "Light") {
                    isDark = false
                } else if (themeSetting == "Dark") {
                    isDark = true
                }
                // Receives !isDark on every composition of this branch, so it tracks the resolved
                // theme.
                activity.applySystemBarStyle(!isDark)
                AppTheme(
                    darkTheme = isDark,
                    palette = activity.journalViewModel.palette.collectAsState().value,
                    fontScale = activity.journalViewModel.fontScale.collectAsState().value,
                    dynamicColor = false,
                ) {
                    activity.AppContent(isDark)
                }
            }
        }
    }
}
