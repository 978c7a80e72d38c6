package app.journal

class CurrentProgressCollector(private val viewModel: HomeViewModel3) {
    /** Mirrors the stored daily progress into currentProgress. */
    suspend fun execute(value: Int) {
        viewModel.currentProgress.value = value
    }
}
