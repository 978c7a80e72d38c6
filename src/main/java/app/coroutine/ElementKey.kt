/*
 * Context key that pairs a base key with a cast function; nested ElementKeys are flattened, so
 * unwrappedKey is always a base that is not an ElementKey.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

class ElementKey(baseKey: CoroutineContext.Key<*>, caster: (Any?) -> Any?) :
    CoroutineContext.Key<CoroutineContext.Element> {

    val castFunction: Lambda<*> = caster as Lambda<*>
    val unwrappedKey: CoroutineContext.Key<*> =
        if (baseKey is ElementKey) baseKey.unwrappedKey else baseKey
}
