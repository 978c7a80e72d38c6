/*
 * Renders one of several fixed pieces of journal-screen UI, picked by the integer kind given at
 * construction: button labels, a saved notice, a spacer, a prompt heading, or a click-handling
 * modifier. The companion holds ready-made instances for kinds 0 through 4, and a caller composes
 * an instance by invoking it with a scope value. Kinds 0 to 4 emit UI and yield Unit. Kind 5 and
 * every other kind read the scope as a Modifier and return a new clickable Modifier, which the
 * caller must apply itself.
 */
package app.followup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Composable content blocks without bound state; [kind] selects which block is shown. */
class JournalActionContent(val kind: Int) {
    companion object {
        val SaveLabel = JournalActionContent(0)
        val SaveAndExitLabel = JournalActionContent(1)
        val SaveCompletedText = JournalActionContent(2)
        val DimensionSelectorPromptSpacer = JournalActionContent(3)
        val DimensionSelectorPromptText = JournalActionContent(4)
    }

    /**
     * Only kind 5 and the fallback read scope, and for them it must be a Modifier or the cast
     * throws ClassCastException.
     */
    @Composable
    operator fun invoke(scope: Any?): Any? = when (kind) {
        0 -> {
            Text(text = "Generate CSV")
        }
        1 -> {
            Text(text = "Save Journal Entries")
        }
        2 -> {
            Text(
                text = " Saved!",
                modifier = Modifier.padding(vertical = 3.dp),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onBackground,
            )
        }
        3 -> {
            Spacer(modifier = Modifier.height(5.dp))
        }
        4 -> {
            Text(
                text = "Select your contribution",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp)
                    .padding(bottom = 8.dp),
                style = MaterialTheme.typography.bodySmall.copy(
                    fontWeight = FontWeight.Bold,
                ),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.9f),
            )
        }
        5 -> {
            // Remembering the interaction source keeps one instance across recompositions, and
            // with indication set to null the click shows no ripple.
            val remember = remember {
                MutableInteractionSource()
            }
            (scope as Modifier).clickable(
                interactionSource = remember,
                indication = null,
                onClick = NoOpFunction0(0),
            )
        }
        else -> {
            val remember = remember {
                MutableInteractionSource()
            }
            (scope as Modifier).clickable(
                interactionSource = remember,
                indication = null,
                onClick = NoOpFunction0(1),
            )
        }
    }
}
