/*
 * Frames a text field in a Material Surface with a medium shape, the secondaryContainer colour and
 * a 0.5.dp border that is almost invisible (onBackground at 2% alpha). The inner layout is left to
 * LabeledTextFieldContent.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

class TextFieldWrapper(
    private val label: String,
    private val placeholder: String,
    private val textStyle: TextStyle,
    private val isValid: Boolean,
    private val modifier: Modifier,
    private val maxChars: Int,
    private val index: () -> Unit,
)
{

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        Surface(
            modifier = Modifier,
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.secondaryContainer,
            border = BorderStroke(0.5.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = 0.02f)),
        ) {
            // The Surface itself gets a bare Modifier. The stored modifier goes on to
            // LabeledTextFieldContent, which uses it only for the supporting text.
            LabeledTextFieldContent(label, placeholder, textStyle, isValid, content, modifier, maxChars, index).invoke()
        }
    }
}
