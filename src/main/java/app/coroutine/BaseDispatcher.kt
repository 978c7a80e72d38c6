/*
 * Forms the base of coroutine dispatchers that are stored in a context under the
 * ContinuationInterceptor key. Subclasses supply dispatch, and dispatchYield, isDispatchNeeded and
 * limitedParallelism are overridable defaults built on it. get and minusKey answer both the plain
 * interceptor key and ElementKey lookups, and the cast function in Key lets a search by that key
 * find this element.
 */
package app.coroutine

import app.coroutine.internal.LimitedDispatcher
import app.coroutine.internal.ParallelismChecker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public abstract class BaseDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor),
    ContinuationInterceptor {

    companion object {
        @JvmField
        val Key: ElementKey = ElementKey(ContinuationInterceptor.Key, DispatcherCaster.caster)
    }

    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    public open fun dispatchYield(context: CoroutineContext, block: Runnable) {
        dispatch(context, block)
    }

    @Suppress("UNCHECKED_CAST")
    public final override fun <T : CoroutineContext.Element> get(key: CoroutineContext.Key<T>): T? {
        if (key is ElementKey) {
            // An ElementKey matches only if it is this element's key or wraps it. Any other
            // ElementKey returns null at once, without reaching the interceptor check below.
            val k = if (this.key == key || key.unwrappedKey == this.key) key else return null
            val dispatcher = (k.castFunction as (Any?) -> Any?)(this) as T? ?: return null
            return dispatcher
        } else {
            if (ContinuationInterceptor == key) return this as T
            return null
        }
    }

    public open fun isDispatchNeeded(context: CoroutineContext): Boolean =
        this !is UnconfinedDispatcher

    @Suppress("UNCHECKED_CAST")
    public final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is ElementKey) {
            val k = if (this.key == key || key.unwrappedKey == this.key) key else return this
            // A matching ElementKey removes this element only when its cast accepts it, which
            // mirrors how get answers the same key.
            return if ((k.castFunction as (Any?) -> Any?)(this) != null) EmptyCoroutineContext else this
        } else {
            return if (ContinuationInterceptor == key) EmptyCoroutineContext else this
        }
    }

    public open fun limitedParallelism(parallelism: Int): BaseDispatcher {
        // The count is validated before the wrapper is built, so an invalid value fails here.
        ParallelismChecker.check(parallelism)
        return LimitedDispatcher(this, parallelism)
    }

    public override fun toString(): String =
        "${javaClass.simpleName}@${CoroutineUtils.addressOf(this)}"
}
