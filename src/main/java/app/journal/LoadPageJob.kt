/*
 * Replaces the state's newUserTag with the entries journalDao returns for pageId.
 */
package app.journal

suspend fun loadPageJob(viewModel: PackViewModel, pageId: Int) {
    val entries = viewModel.journalDao.getPage(pageId)
    viewModel.setState(
        viewModel.getState().copy(
            newUserTag = entries,
        )
    )
}
