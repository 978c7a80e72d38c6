package app.journal

import kotlinx.coroutines.flow.collectLatest

suspend fun collectSettingsJob(viewModel: HomeViewModel3) {
    // collectLatest cancels an unfinished handleUpdate call when newer settings arrive.
    viewModel.settingsStore.settingsFlow().collectLatest {
        viewModel.handleUpdate(it)
    }
}
