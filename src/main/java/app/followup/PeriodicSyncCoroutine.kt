/*
 * Runs as a suspend lambda that scrolls the given ScrollState to its maxValue, which is the far
 * end of its range. invoke builds a fresh instance through create and starts invokeSuspend, and
 * label switches from 0 to 1 before scrollTo so that a resume completes the body.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.followup

import androidx.compose.foundation.ScrollState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class PeriodicSyncCoroutine(
    private val store: ScrollState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PeriodicSyncCoroutine(this.store, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as PeriodicSyncCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.getOrThrow()

                // maxValue is read once before scrolling, so a range that grows while the scroll
                // is suspended is not followed.
                val position = store.maxValue
                label = 1
                if ((ScrollState::scrollTo as (ScrollState, Int, Continuation<Float>) -> Any?)(store, position, this as Continuation<Float>) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

            }

            1 -> {
                // Resumption after the scroll suspended: rethrows any scroll failure, then the
                // lambda returns Unit.
                result.getOrThrow()

            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
