/*
 * Feeds each flag from preferences.observe() into ScreenStateUpdater, and newer flags cancel older
 * handling.
 */
package app.journal

import kotlinx.coroutines.flow.collectLatest

suspend fun collectTagFlowCoroutine(tagViewModel: TagViewModel) {
    tagViewModel.preferences.observe().collectLatest(ScreenStateUpdater(tagViewModel, null) as suspend (Boolean) -> Unit)
}
