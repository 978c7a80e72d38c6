/*
 * Acts as a one-argument callback whose behaviour is fixed by kind: kinds 0 and 1 cast the
 * argument and launch a task in the view model's scope, so the work runs after the call returns,
 * while any other kind ignores the argument and resets feedback state at once.
 */
package app.followup

import androidx.lifecycle.viewModelScope
import app.journal.HomeViewModel3
import app.journal.SaveSettingsTask
import app.journal.ApplyScaleTask
import app.model.ScreenState
import kotlinx.coroutines.launch

class CardEventHandler(
    private val kind: Int,
    private val viewModel: HomeViewModel3
) : (Any?) -> Unit {
    /** The order FetchTokenJob builds it in: (viewModel, kind). */
    constructor(viewModel: HomeViewModel3, kind: Int) : this(kind, viewModel)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val settings = p1 as ScreenState
                viewModel.viewModelScope.launch { SaveSettingsTask(viewModel, settings).run() }
            }
            1 -> {
                // A null or non-Float argument fails this cast before anything is launched.
                val scale = p1 as Float
                viewModel.viewModelScope.launch { ApplyScaleTask(viewModel, scale).run() }
            }
            else -> {
                viewModel.setState(viewModel.getState().copy(feedback = "", isSendingFeedback = false))
            }
        }
    }
}
