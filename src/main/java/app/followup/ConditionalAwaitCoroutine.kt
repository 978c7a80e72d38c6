/*
 * Runs as a suspend lambda that scrolls the given ScrollState back to offset 0, but only when the
 * view model's page state reports ScreenMode.USED; otherwise it finishes at once. invoke builds a
 * fresh instance through create and starts invokeSuspend, and label records whether the body is
 * starting or resuming after scrollTo suspended.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.followup

import androidx.compose.foundation.ScrollState
import app.journal.ReadingViewModel
import app.journal.state.ScreenMode
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ConditionalAwaitCoroutine(
    private val holder: ReadingViewModel,
    private val store: ScrollState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Holds 0 before the first run and 1 after scrollTo has been started; any other value reaches
     * the IllegalStateException branch.
     */
    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ConditionalAwaitCoroutine(this.holder, this.store, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as ConditionalAwaitCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.getOrThrow()

                if (holder.getPageState().boltState == ScreenMode.USED) {
                    // Set before the call so that a resume after suspension lands in branch 1,
                    // which rethrows any scroll failure through getOrThrow and then returns Unit.
                    label = 1
                    if ((ScrollState::scrollTo as (ScrollState, Int, Continuation<Float>) -> Any?)(store, 0, this as Continuation<Float>) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

            }

            1 -> {
                result.getOrThrow()

            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
