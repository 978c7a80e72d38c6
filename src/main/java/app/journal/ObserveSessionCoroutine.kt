package app.journal

import kotlinx.coroutines.flow.collectLatest

/** Collects the reactive list of pages and keeps the ViewModel state in sync. */
internal suspend fun ObserveSessionCoroutine(vm: ReadingViewModel) {
    // collectLatest cancels an unfinished update when a newer page list arrives; this suspends
    // until pages completes.
    vm.contextHolder.observe().collectLatest(BooleanUiUpdater(vm, null) as suspend (Boolean) -> Unit)
}
