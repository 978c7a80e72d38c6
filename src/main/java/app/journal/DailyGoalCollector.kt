package app.journal

class DailyGoalCollector(private val viewModel: HomeViewModel3) {
    /** Mirrors the stored daily goal into dailyGoal. */
    suspend fun execute(value: Int) {
        viewModel.dailyGoal.value = value
    }
}
