/*
 * A text layout callback that sets visibleState to true once a layout reports visual overflow.
 * Every kind value acts the same way, and nothing here sets the state back to false.
 */
package app.ui.entry

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult as J_2

class TextLayoutListener(
    val visibleState: MutableState<Boolean>,
    val kind: Int,
) : (J_2) -> Unit {
    override fun invoke(textLayoutResult: J_2) {
        when (kind) {
            0 -> if (textLayoutResult.hasVisualOverflow) visibleState.value = true
            1 -> if (textLayoutResult.hasVisualOverflow) visibleState.value = true
            else -> if (textLayoutResult.hasVisualOverflow) visibleState.value = true
        }
    }
}
