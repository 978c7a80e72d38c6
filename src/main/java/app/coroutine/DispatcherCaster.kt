/*
 * Cast function behind BaseDispatcher.Key: given a context element, it returns that element as a
 * BaseDispatcher, or null for any other element type.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

class DispatcherCaster(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val e = p1 as CoroutineContext.Element
        return (e as? BaseDispatcher)
    }

    companion object {
        @JvmField
        val caster = DispatcherCaster(1)
    }
}
