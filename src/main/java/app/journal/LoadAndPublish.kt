package app.journal

internal suspend fun SessionViewModel.loadAndPublish() {
    val prompts = repository.getAllCollections()
    // copy keeps every other field and replaces only the tag list.
    historyState.value = getHistoryState().copy(
        listOfTags = prompts,
    )
}

/** loadAndPublish as the coroutine block its Java callers launch; the continuation is the launch's own. */
class LoadAndPublish(private val viewModel: SessionViewModel, completion: kotlin.coroutines.Continuation<Unit>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.loadAndPublish()
}
