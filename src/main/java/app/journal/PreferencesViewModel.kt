package app.journal

import androidx.lifecycle.ViewModel
import app.journal2.JournalRepository
import app.journal2.PreferenceStores

/**
 * Built by ServiceFactory only; no screen uses it, so it holds just its dependencies.
 */
class PreferencesViewModel(
    val preferenceStores: PreferenceStores,
    val repository: JournalRepository
) : ViewModel()
