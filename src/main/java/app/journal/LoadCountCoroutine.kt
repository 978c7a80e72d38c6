package app.journal

/**
 * Loads the number of journal entries into the view model's state.
 */
internal suspend fun LoadCountCoroutine(vm: ReadingViewModel) {
    val count = vm.repository.getJournalCount()
    // chapterIndex receives the entry count, e.g. three entries set it to 3.
    vm.chapterIndex.value = count
}
