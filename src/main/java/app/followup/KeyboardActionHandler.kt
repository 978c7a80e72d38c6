/*
 * Keyboard action callback that clears focus when kind is 3 and otherwise moves focus to the next
 * field.
 */
package app.followup

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class KeyboardActionHandler(
    private val focusManager: FocusManager,
    private val kind: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        when (kind) {
            // Only 3 is special: for example, kind 0 or 7 falls through to moving focus forward.
            3 -> focusManager.clearFocus()
            else -> focusManager.moveFocus(FocusDirection.Next)
        }
    }
}
