/*
 * Copies the repository's journal count into the view model's lock.
 */
package app.journal

class CountRefresher(
    private val viewModel: HomeViewModel3
) {
    suspend fun refresh() {
        val actualCount = viewModel.repository.countJournals()
        viewModel.lock.setCount(actualCount)
    }
}
