/*
 * Sets isLoading to the negation of the repository's isSequenceInputEmpty result.
 */
package app.journal

suspend fun refreshLoadingFlagCoroutine(readingViewModel: ReadingViewModel) {
    val hasSession = readingViewModel.repository.isSequenceInputEmpty()
    readingViewModel.isLoading.value = !hasSession
}
