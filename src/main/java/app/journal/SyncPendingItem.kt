package app.journal

internal suspend fun SessionViewModel.syncPendingItem() {
    // No pending reference means nothing to delete and no refresh.
    val pendingDeleteId = getHistoryState().newTag ?: return
    repository.deleteCollection(pendingDeleteId)
    // Sent only after the delete call returns.
    eventChannel.send(SessionEvent.RefreshSignal)
}
