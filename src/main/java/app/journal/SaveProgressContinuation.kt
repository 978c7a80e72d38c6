package app.journal

import java.time.LocalDate
import kotlinx.coroutines.flow.first

class SaveProgressContinuation(private val viewModel: FollowUpViewModel) {
    suspend fun execute() {
        // One more entry counts toward the progress, and the streak is brought up to today.
        val progress = viewModel.settingsRepository.currentProgress.first()
        viewModel.settingsRepository.uploadProgress(progress + 1)
        viewModel.updateStreak(LocalDate.now())
    }
}
