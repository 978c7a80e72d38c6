package app.journal

class CurrentStreakCollector(private val viewModel: MainScreenViewModel) {
    /** Mirrors the stored streak into countFlow. */
    suspend fun execute(value: Int) {
        viewModel.countFlow.value = value
    }
}
