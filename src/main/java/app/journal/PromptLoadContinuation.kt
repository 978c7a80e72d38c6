package app.journal

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun ReadingViewModel.loadPack(packageId: Int) {
        // An unknown package id leaves the state unchanged and adds no page slots.
        val pack = repository.getSequenceInputById(packageId) ?: return
        val prompts = repository.getPromptsByIds(pack.listOfPromptId)

        _uiState.value = _uiState.value.copy(
            pack = pack,
            prompts = prompts,
            isLoading = false,
        )
        // One page slot per loaded prompt
        prompts.forEach { _ -> pendingRequests.add(null) }

    }

/** loadPack as a launch block, as LaunchSuspendLambda starts it with (viewModel, index, null). */
class PromptLoadContinuation(
    private val viewModel: ReadingViewModel,
    private val packageId: Int,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPack(packageId)
}
