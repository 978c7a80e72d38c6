package app.journal

import kotlinx.coroutines.flow.collectLatest

suspend fun collectSettingsJob(viewModel: SettingsViewModel) {
    // collectLatest cancels an unfinished onSettingsChanged call when newer settings arrive.
    viewModel.settingsStore.settingsFlow().collectLatest {
        viewModel.onSettingsChanged(it)
    }
}
