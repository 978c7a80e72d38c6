/*
 * Composable slot for a follow-up row that shows one of two things: the screen's error message as
 * dimmed text, or an action button whose click handler is an EventEmitter bound to the view model.
 */
package app.followup

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.functions.Callback3
import app.journal.FollowUpViewModel
import app.ui.theme.LocalColorScheme
import app.ui.theme.LocalThemeValues
import app.ui3.ActionButton

class ShadowWorkLabelItem(
    val viewModel: FollowUpViewModel,
    val variant: Int,
) : Callback3 {
    @Composable
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val modifier = Modifier
        val horizontalPadding = 15f
        // Variant 0 shows the current error message, any other variant the action button.
        if (this.variant == 0) {
            // With no error message, the Text still occupies its padding and shows an empty
            // string; onSurface at half alpha keeps it visually secondary.
            Text(
                modifier = modifier.padding(horizontal = horizontalPadding.dp).padding(bottom = 7.dp),
                text = this.viewModel.screenState.errorMessage ?: "",
                color = LocalColorScheme.current.onSurface.copy(alpha = 0.5f),
                style = LocalThemeValues.current.textStyle,
            )
        } else {
            // Keyed on the view model, so the emitter is built once and rebuilt only when a
            // different view model is passed in, which keeps the button's handler stable across
            // recompositions.
            val onClick =
                remember(this.viewModel) { EventEmitter(this.viewModel, 5) }
            ActionButton(onClick)
        }
        return Unit
    }
}
