/*
 * Layout callback that stores a laid-out node's height in a MutableState<Dp>, converting from
 * pixels with the given density, so composables that read sizeState recompose with the new size.
 */
package app.followup

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.jvm.functions.Function1 as UnaryFunction

class WidthMeasureCallback(
    val density: Density,
    val sizeState: MutableState<Dp>,
    val variant: Int,
) : UnaryFunction<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        // The argument must be LayoutCoordinates, or the cast throws; for example, 300 px at
        // density 2.0 is stored as 150 dp.
        val coordinates = receiver as LayoutCoordinates
        // Every variant stores the measured height in dp.
        if (this.variant == 0) {
            this.sizeState.value = with(this.density) { coordinates.size.height.toDp() }
        } else if (this.variant == 1) {
            this.sizeState.value = with(this.density) { coordinates.size.height.toDp() }
        } else {
            this.sizeState.value = with(this.density) { coordinates.size.height.toDp() }
        }
        return Unit
    }
}
