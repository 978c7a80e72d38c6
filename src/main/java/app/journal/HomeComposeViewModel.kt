package app.journal

import androidx.lifecycle.ViewModel
import app.journal2.JournalRepository
import app.setup.SetupPreferences

/**
 * Built by ServiceFactory only; no screen uses it, so it holds just its dependencies.
 */
class HomeComposeViewModel(
    val contextHolder: ContextHolder,
    val setupPreferences: SetupPreferences,
    val repository: JournalRepository
) : ViewModel()
