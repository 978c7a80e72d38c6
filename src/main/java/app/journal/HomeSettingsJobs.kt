@file:Suppress("UNCHECKED_CAST")

package app.journal

import app.journal2.AppPreferenceKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

/** HomeViewModel3's init jobs: each mirrors one stored value through its setter job. */

/** The stored reminder time into pendingItem (QueryForwardJob). */
class RefreshLoader(private val viewModel: HomeViewModel3) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsStore.reminderTimeFlow
            .collectLatest(QueryForwardJob(viewModel, null) as suspend (String?) -> Unit)
    }
}

/** The stored font size into fontScale (FloatStateSetter); 1 while none is stored. */
class CollectDataJob(private val viewModel: HomeViewModel3) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsStore.dataStore.data.map { (it[AppPreferenceKeys.fontSize] as Float?) ?: 1f }
            .collectLatest(FloatStateSetter(viewModel, null) as suspend (Float) -> Unit)
    }
}

/** The premium flag into enabledFlow (EmitEnabledJob). */
class CollectStatusJob(private val viewModel: HomeViewModel3) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.observe()
            .collectLatest(EmitEnabledJob(viewModel, null) as suspend (Boolean) -> Unit)
    }
}

/** The lifetime flag into lifetimeState (EmitFlagJob). */
class CollectListJob(private val viewModel: HomeViewModel3) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsStore.dataStore.data.map { it[AppPreferenceKeys.lifetimePremium] ?: false }
            .collectLatest(EmitFlagJob(viewModel, null) as suspend (Boolean) -> Unit)
    }
}
