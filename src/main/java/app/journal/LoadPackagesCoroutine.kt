package app.journal

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

suspend fun loadPackagesCoroutine(readingViewModel: ReadingViewModel) {
    // ErrorTextUpdater only receives the row count, and newer counts cancel older emits.
    readingViewModel.database.observe()
        .map { it.size }
        .collectLatest(ErrorTextUpdater(readingViewModel)::emit)
}
