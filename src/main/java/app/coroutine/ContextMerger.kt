/*
 * Two-argument function switched on variant: every variant except 1 adds element o2 to context o1,
 * while variant 1 casts o2 to an element and returns o1 as a Boolean. Arguments of the wrong type
 * throw ClassCastException.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

class ContextMerger(
    arity: Int,
    val variant: Int,
) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {

    override fun invoke(
        o1: Any?,
        o2: Any?,
    ): Any? = when (variant) {
        0 -> (o1 as CoroutineContext).plus(o2 as CoroutineContext.Element)
        1 -> {
            o2 as CoroutineContext.Element
            o1 as Boolean
        }
        else -> (o1 as CoroutineContext).plus(o2 as CoroutineContext.Element)
    }

    companion object {
        @JvmField
        val merger = ContextMerger(2, 0)

        @JvmField
        val checker = ContextMerger(2, 1)
    }
}
