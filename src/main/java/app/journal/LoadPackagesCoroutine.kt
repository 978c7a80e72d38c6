package app.journal

import app.journal2.AppPreferenceKeys
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

suspend fun loadPackagesCoroutine(readingViewModel: ReadingViewModel) {
    // ErrorTextUpdater receives the "day;…;count" tracking text, and newer texts cancel older
    // updates.
    readingViewModel.contextHolder.databaseProvider.data
        .map { it[AppPreferenceKeys.predictionTracking] }
        .collectLatest(ErrorTextUpdater(readingViewModel, null) as suspend (String?) -> Unit)
}
