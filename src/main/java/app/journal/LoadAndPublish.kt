package app.journal

internal suspend fun SessionViewModel.loadAndPublish() {
    val prompts = repository.getAllPrompts()
    // copy keeps every other field and replaces only the tag list.
    historyState.value = getHistoryState().copy(
        listOfTags = prompts,
    )
}
