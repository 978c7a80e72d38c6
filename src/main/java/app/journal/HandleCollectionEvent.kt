package app.journal

import app.data.models.UserTagEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The history screen's user-tag choice (SwitchLambda kind 3), run on the view model's scope:
 * filters the history by that tag through selectTag. The continuation argument is the launch's
 * own and is not used.
 */
internal class HandleCollectionEvent(
    private val viewModel: HomeViewModel,
    private val event: UserTagEntity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectTag(event)
    }
}
