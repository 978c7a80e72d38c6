/*
 * Draws a LinearProgressBar with a 40f argument whose colors fade from the given color, through
 * 70% alpha, to transparent. It is a Callback3 slot that ignores its three arguments and returns
 * Unit.
 */
package app.followup

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.functions.Callback3
import app.ui3.LinearProgressBar

class FadeContentColor(
    val color: Color,
) : Callback3 {
    @Composable
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        // Gradient from the full color through a softer tone to transparent.
        val colors =
            listOf(
                this.color,
                this.color.copy(alpha = 0.7f),
                Color.Transparent,
            )
        LinearProgressBar(colors, 40f)
        return Unit
    }
}
