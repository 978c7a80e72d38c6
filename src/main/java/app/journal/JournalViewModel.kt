package app.journal

/**
 * ServiceFactory and the view-model map name the entry view model JournalViewModel; its screen
 * and jobs name it ListViewModel.
 */
typealias JournalViewModel = ListViewModel
