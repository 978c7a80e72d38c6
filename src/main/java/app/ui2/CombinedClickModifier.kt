/*
 * Wraps a modifier with a ripple-free tap handler that chooses between two callbacks based on the
 * enabled flag.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class CombinedClickModifier(
    private val enabled: Boolean,
    private val onLongClick: () -> Unit,
    private val onClick: () -> Unit,
) {
    // Click handling without an indication
    operator fun invoke(modifier: Modifier) =
            modifier.composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // A plain tap runs onClick when enabled is true and onLongClick when it is
                    // false; no long-press gesture is detected here.
                    if (enabled) onClick() else onLongClick()
                }
            }

}
