/*
 * Uses the same two-step state machine as ContextualCoroutine, but extends
 * RestrictedContinuationImpl, so it takes no context argument and the base class supplies the
 * context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.throwOnFailure

// First resume starts the block on the receiver; the second hands back the block's result.
internal class UninterceptedCoroutine(
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    completion: Continuation<Any?>,
    private val receiver: Any?,
) : RestrictedContinuationImpl(completion) {
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // A failed starting result is thrown here, so the block never runs and the failure
                // reaches completion instead.
                result.throwOnFailure()
                block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
