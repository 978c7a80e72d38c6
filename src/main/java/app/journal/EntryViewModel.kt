package app.journal

import androidx.lifecycle.ViewModel
import app.journal2.JournalRepository

/**
 * Built by ServiceFactory; its only other mention (followup FeedbackLazyItem) passes it on
 * without using a member, so it holds just its dependencies.
 */
class EntryViewModel(
    val repository: JournalRepository,
    val contextHolder: ContextHolder
) : ViewModel()
