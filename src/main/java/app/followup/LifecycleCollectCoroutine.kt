/*
 * Collects the tap flow only while the owner is at least STARTED, restarting on each return, and
 * suspends until the owner is destroyed.
 */
package app.followup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.journal.ListViewModel

suspend fun lifecycleCollect(
    lifecycleOwner: LifecycleOwner,
    viewModel: ListViewModel,
    onTap: () -> Unit
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        tapFlow(viewModel = viewModel, onTap = onTap)
    }
}
