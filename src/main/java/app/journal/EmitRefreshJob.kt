/*
 * Sends a single RefreshSignal through the pack view model's refreshSignal.
 */
package app.journal

import app.followup.RefreshSignal

suspend fun emitRefreshJob(viewModel: PackViewModel) {
    viewModel.refreshSignal.send(RefreshSignal)
}
