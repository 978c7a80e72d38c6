/*
 * Hands each reminders emission to onRemindersChanged; newer emissions cancel an unfinished call.
 */
package app.journal

import kotlinx.coroutines.flow.collectLatest

suspend fun observeRemindersJob(viewModel: SettingsViewModel) {
    viewModel.settingsStore.remindersFlow.collectLatest {
        viewModel.onRemindersChanged(it)
    }
}
