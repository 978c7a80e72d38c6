package app.journal

import androidx.lifecycle.ViewModel
import app.journal2.JournalRepository

/**
 * Built by ServiceFactory only; no screen uses it, so it holds just its dependency.
 */
class HomeLegacyViewModel(
    val repository: JournalRepository
) : ViewModel()
