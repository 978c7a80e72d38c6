/*
 * One function object with two roles chosen by variant. As LazyListScope content, it lists the
 * user's tags, preceded by a ShadowWorkLabelItem when flag is set. As a DrawScope block, it paints
 * an 8 dp rounded rectangle filling the draw area with one of two brushes, again picked by flag.
 */
package app.followup

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.functions.UnaryFunction
import app.journal.FollowUpViewModel
import app.journal.state.InputScreenState

class ShadowWorkRowBuilder(
    val variant: Int,
    val primaryBrush: Any?,
    val fallbackBrush: Any?,
    val flag: Boolean,
) : UnaryFunction {
    override fun invoke(receiver: Any?): Any? {
        // Variant 0 fills a lazy row with the user's tags, any other variant draws a rounded background.
        if (this.variant == 0) {
            val lazyListScope = (receiver as LazyListScope)
            // In variant 0, fallbackBrush must hold a FollowUpViewModel and primaryBrush an
            // InputScreenState; otherwise these casts throw.
            val viewModel = this.fallbackBrush as FollowUpViewModel
            if (this.flag) {
                lazyListScope.item(null, null, ShadowWorkLabelItem(viewModel, 1))
            }
            val userTags = (this.primaryBrush as InputScreenState).listOfUserTags
            val count = userTags.size
            lazyListScope.items(count, null, ListItemGetter(userTags, 5), LazyItemLambda(userTags, viewModel, 3))
        } else {
            val drawScope = (receiver as DrawScope)
            // flag true picks primaryBrush and false picks fallbackBrush; whichever is picked must
            // be a Brush.
            val brush = (if (this.flag) this.primaryBrush else this.fallbackBrush) as Brush
            // Converted with the scope's density, so at density 2.5 the 8 dp radius becomes 20 px.
            val radius = with(drawScope) { 8.dp.toPx() }
            drawScope.drawRoundRect(
                brush = brush,
                cornerRadius = CornerRadius(radius, radius),
            )
        }
        return Unit
    }
}
