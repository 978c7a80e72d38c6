/*
 * Edits the settings DataStore with a ClearCacheAction. Because the class is itself a suspend
 * function of CoroutineScope, it can be handed straight to a coroutine launch.
 */
package app.journal

import androidx.datastore.preferences.core.edit
import app.data.ClearCacheAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A launch block, as AlarmActions starts it with (viewModel, null). */
class ClearCacheTask(
    private val viewModel: HomeViewModel3,
    completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope and just runs the edit.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val provider = viewModel.settingsStore.dataStore
        provider.edit(ClearCacheAction(2))
    }
}
