/*
 * Starts and intercepts continuations for suspend lambdas by hand. launchCoroutine picks how to
 * start a lambda, intercepted caches the dispatched wrapper on the continuation, and
 * createContinuation hands a BuilderContinuation to itself as both receiver and completion.
 */
package app.premium

import app.coroutines.BaseContinuationImpl
import app.coroutines.ContextualCoroutine
import app.coroutines.ContinuationImpl
import app.coroutines.DispatchedContinuation
import app.coroutines.UninterceptedCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

fun launchCoroutine(
    suspendLambda: suspend (Any?) -> Any?,
    receiver: Continuation<Any?>,
    context: Continuation<Any?>
): Continuation<Unit> {
    // A compiled lambda makes its own continuation, bound to both given continuations; any other
    // lambda is wrapped by the branch below.
    if (suspendLambda is BaseContinuationImpl) {
        return suspendLambda.create(
            receiver,
            context
        )
    }
    val coroutineContext = context.context
    // An empty context holds no interceptor, so the lambda is wrapped without one.
    return if (coroutineContext === EmptyCoroutineContext) {
        UninterceptedCoroutine(
            suspendLambda,
            context,
            receiver
        )
    } else {
        ContextualCoroutine(
            context,
            coroutineContext,
            suspendLambda,
            receiver
        )
    }
}

fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
    val impl = continuation as? ContinuationImpl ?: return continuation
    // The first call wraps the continuation with its context's dispatcher, if any, and stores the
    // result; later calls return that stored one.
    val existing = impl.intercepted
    if (existing != null) {
        return existing
    }
    val interceptor = impl.context[ContinuationInterceptor]
    val result = if (interceptor != null) {
        DispatchedContinuation(interceptor as CoroutineDispatcher, impl)
    } else {
        impl
    }
    impl.intercepted = result
    return result
}

fun createContinuation(suspendLambda: suspend (Any?) -> Any?): BuilderContinuation =
    BuilderContinuation().apply {
        this.value = launchCoroutine(
            suspendLambda,
            this,
            this
        )
    }
