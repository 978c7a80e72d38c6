/*
 * One callable class stands in for two different lambdas, and the constructor used picks which one
 * it is. The Animatable form sets kind 0 and fills a DrawScope with the animated colour. The
 * SystemUiController form sets kind 1 and runs inside a DisposableEffectScope. The caller must
 * pass the scope type that matches the constructor, or the casts in invoke throw
 * ClassCastException.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.google.accompanist.systemuicontroller.SystemUiController

class ScreenColorEffect : (Any) -> Any {
    private val kind: Int
    private val dark: Boolean
    private val source: Any

    constructor(source: SystemUiController, dark: Boolean) : this(1, dark, source)
    constructor(dark: Boolean, source: Animatable<Color, AnimationVector4D>) : this(0, dark, source)

    private constructor(kind: Int, dark: Boolean, source: Any) {
        this.kind = kind
        this.dark = dark
        this.source = source
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any): Any = when (kind) {
        // Fills the background with the animated colour, or leaves it transparent
        0 -> (scope as DrawScope).drawRect(
            if (dark) (source as Animatable<Color, AnimationVector4D>).value else Color.Transparent
        )
        // Transparent system bars, with dark icons when requested
        else -> with(scope as DisposableEffectScope) {
            (source as SystemUiController).setSystemBarsColor(Color.Transparent, darkIcons = dark)
            // DisposableEffect needs this result. The dispose block is empty, so the bars stay
            // transparent after the effect leaves composition.
            onDispose { }
        }
    }
}
