/*
 * Wraps a list in a one-argument function whose role depends on t: types 0 to 13 index into the
 * list, and any other type treats the argument as a semantics receiver.
 */
package app.followup

import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import kotlin.jvm.internal.Lambda

class ListItemGetter(val list: List<*>, val t: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(i: Any?): Any? {
        when (t) {
            // i must be a Number from 0 to list.size - 1, or get throws IndexOutOfBoundsException.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> list.get((i as Number).toInt())
            else -> {
                // Any other type sets the list as the receiver's customActions.
                val receiver = i as SemanticsPropertyReceiver
                receiver.customActions = list as List<CustomAccessibilityAction>
                return Unit
            }
        }
        return null
    }
}
