package app.journal

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Updates the stored preferences through the view model's data store.
 */
internal suspend fun ClearUserDataCoroutine(vm: ReflectionViewModel) {
    val store = vm.contextHolder
    // The only action here is performMarkAppReviewedAction on contextHolder.
    store.performMarkAppReviewedAction()
}

/** ClearUserDataCoroutine as a launch block, as StateUpdateAction starts it with (vm, null). */
class ClearUserDataCoroutine(
    private val vm: ReflectionViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ClearUserDataCoroutine(vm)
}
