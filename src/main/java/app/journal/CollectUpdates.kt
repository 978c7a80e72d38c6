/*
 * Feeds settings updates to handleUpdate, cancelling any handling outpaced by newer events.
 */
package app.journal

import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeViewModel3.collectUpdates() {
    settingsStore.updates().collectLatest { event -> handleUpdate(event) }
}
