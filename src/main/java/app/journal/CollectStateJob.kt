/*
 * Passes each stored-preferences update to onPreferencesChanged; a newer update cancels an
 * unfinished call.
 */
package app.journal

import kotlinx.coroutines.flow.collectLatest

suspend fun collectStateJob(viewModel: MainScreenViewModel) {
    viewModel.settingsStore.preferencesFlow.collectLatest {
        viewModel.onPreferencesChanged(it)
    }
}
