/*
 * Suspends while collecting viewModel.events into a FilterCollector built with kind 0 and onTap.
 */
package app.followup

import app.journal.ListViewModel

suspend fun tapFlow(
    viewModel: ListViewModel,
    onTap: () -> Unit
) {
    viewModel.events.collect(FilterCollector(0, onTap))
}
