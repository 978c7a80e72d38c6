package app.journal

import kotlinx.coroutines.flow.collectLatest

/** Collects the reactive list of pages and keeps the ViewModel state in sync. */
internal suspend fun ObserveRecordsCoroutine(vm: ReadingViewModel) {
    // collectLatest drops an unfinished update when a newer page list arrives.
    vm.contextHolder.observe().collectLatest(BooleanFlagSetter(vm, null) as suspend (Boolean) -> Unit)
}
