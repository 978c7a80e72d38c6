/*
 * Lays out the inside of a bordered text field. When label is empty it emits a faded placeholder
 * first. After that comes a centred column that holds the caller's content, with supporting text
 * below it. TextFieldWrapper builds this class and calls it inside its Surface, passing its own
 * constructor values on unchanged.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.SupportingText

class LabeledTextFieldContent(
    private val label: String,
    private val placeholder: String,
    private val textStyle: TextStyle,
    private val isValid: Boolean,
    private val content: @Composable () -> Unit,
    private val modifier: Modifier,
    private val maxChars: Int,
    private val index: () -> Unit,
)
{

    @Composable
    operator fun invoke() {
        // Placeholder drawn over the empty field
        if (label.isEmpty()) {
            // The 10.dp start padding and 12.dp vertical padding match the content column below,
            // so the placeholder text lines up with where typed text appears.
            Column(
                Modifier
                    .padding(start = 10.dp)
                    .padding(vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The colour is onBackground at 45% alpha, which sets the placeholder apart from
                // real input.
                Text(
                    text = placeholder,
                    modifier = Modifier,
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.45f),
                    style = textStyle,
                )
            }
        }


        Column(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {

            // weight(1f, fill = false) lets the content shrink to leave room for the supporting
            // text, but never stretches it to fill empty height.
            Column(
                Modifier.weight(1f, fill = false),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                content()
            }

            // The supporting text appears only when label is non-empty and isValid is true, and it
            // animates in and out whenever either value changes.
            AnimatedVisibility(visible =
                (label.isNotEmpty() && isValid)
            ) {
                // modifier, maxChars and index are used only here, not by the placeholder or the
                // content.
                SupportingText(modifier, maxChars , index)
            }
        }


    }
}
