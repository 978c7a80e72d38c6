/*
 * Two-argument function whose work is chosen by kind. Kind 0 maps an index and a KeyedItem to the
 * entry key, and kind 1 recomposes ScreenContent. Kind 2 joins coroutine context elements into a
 * comma list. Any other kind folds one element into an accumulated context.
 */
package app.followup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.items.KeyedItem
import app.screens.ScreenContent
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class MultiFunction(private val kind: Int, marker: Byte) : (Any?, Any?) -> Any? {

    // Always creates the recomposition variant, whatever kind is passed
    constructor(kind: Int) : this(1, 0)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // The Int argument is only type-checked; the key comes from the item alone.
                first as Int
                val item = second as KeyedItem
                return item.entry.key
            }
            1 -> {
                val composer = first as Composer
                second as Int
                // Passes updateChangedFlags(1) as the changed flags when calling ScreenContent
                // again.
                ScreenContent(composer, updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // Fold step: starting from "" with elements A and B gives "A", then "A, B".
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }
            else -> {
                // Adds an element to a context, keeping the continuation interceptor last
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Removing the element's key first means an element already in the context is
                // replaced, not kept twice.
                val removed = acc.minusKey(element.key)
                // If only that element was present, the result is the element by itself.
                if (removed === EmptyCoroutineContext) {
                    return element
                }
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) {
                    return r7.c_2(element, removed)
                }
                // The interceptor is split off so that it can go outermost, with the rest combined
                // separately.
                val left = removed.minusKey(ContinuationInterceptor)
                return if (left === EmptyCoroutineContext) {
                    r7.c_2(interceptor, element)
                } else {
                    r7.c_2(interceptor, r7.c_2(element, left))
                }
            }
        }
    }
}
