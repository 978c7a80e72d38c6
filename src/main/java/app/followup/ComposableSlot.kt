/*
 * Composable slot whose output depends on kind. Kind 0 draws a prompt input whose changes go to
 * target, and kind 1 turns the received Modifier into a clickable that shows no indication. Any
 * other kind draws a 30 dp icon button with a label. Only kind 1 returns a useful value, the new
 * Modifier; the other kinds return Unit.
 */
package app.followup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.buttons.IconLabelButton
import app.components.PromptInput
import app.modifiers.withSize

internal class ComposableSlot(
    private val target: (Any?) -> Any?,
    private val kind: Int
) {
    @Composable
    fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                // Keyed on target, so the same forwarder is reused across recompositions and
                // replaced only when target changes.
                val onChange = remember(target) { ValueForwarder(target, 0) }
                PromptInput(null, onChange, MaterialTheme.colorScheme.primaryContainer)
                return Unit
            }
            1 -> {
                // Click handling without a ripple
                val interactionSource = remember { MutableInteractionSource() }
                // The receiver must be a Modifier here, or the cast throws ClassCastException.
                return (receiver as Modifier).clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = ClickForwarder(target, 0)
                )
            }
            else -> {
                val color = MaterialTheme.colorScheme.primary
                // Remembered per target, like the input callback, so the button keeps a stable
                // onClick between recompositions.
                val onClick = remember(target) { ActionForwarder(target, 2) }
                IconLabelButton(
                    Modifier.withSize(30.dp),
                    2131165320,
                    onClick,
                    "Get Follow Up Questions",
                    29.6.dp,
                    color
                )
                return Unit
            }
        }
    }
}
