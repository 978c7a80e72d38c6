package app.journal

internal suspend fun SessionViewModel.syncPendingItem() {
    // No pending reference means nothing to delete and no refresh.
    val pendingDeleteId = getHistoryState().newTag ?: return
    repository.deleteCollection(pendingDeleteId)
    // Sent only after the delete call returns.
    eventChannel.send(SessionEvent.RefreshSignal)
}

/** syncPendingItem as the coroutine block its Java callers launch; the continuation is the launch's own. */
class SyncPendingItem(private val viewModel: SessionViewModel, completion: kotlin.coroutines.Continuation<Unit>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.syncPendingItem()
}
