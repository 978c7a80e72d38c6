package packs

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** PackItem's background: the animated colour while highlighted, else nothing. */
class PackBackgroundDrawer(
    private val highlighted: Boolean,
    private val color: State<Color>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(if (highlighted) color.value else Color.Transparent)
    }
}
