/*
 * Draws a vertical gap followed by a submit button whose icon shows whether this is the final
 * question.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class NextButtonContent(
    private val buttonPadding: Float, private val index: Int,
    private val questionListSize: Int,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() = Column(
        Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // buttonPadding is a plain Float read as dp, so a value of 12f gives a 12.dp gap.
        Spacer(Modifier.height(buttonPadding.dp))
        SubmitButton(
            onClick = { onClick() },
            icon = if ((index == questionListSize)) {
                R.drawable.check_circle
            } else R.drawable.arrow_forward,
            contentDescription = "Go next & Save",
            size = 26.3.dp,
        )
    }
}
