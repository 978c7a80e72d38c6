/*
 * Wraps a block that takes a receiver and a continuation as a resumable continuation object, under
 * a context the caller supplies, and reports its outcome to completion. The label field moves from
 * 0 to 1 to 2, and any resume after reaching 2 throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.throwOnFailure

// First resume starts the block on the receiver; the second hands back the block's result.
internal class ContextualCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    private val receiver: Any?,
) : ContinuationImpl(completion, context) {
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.throwOnFailure()
                // Passing this as the continuation means that if the block suspends, its later
                // result resumes this object at label 1.
                block.invoke(receiver, this)
            }

            1 -> {
                label = 2
                result.getOrThrow()
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
