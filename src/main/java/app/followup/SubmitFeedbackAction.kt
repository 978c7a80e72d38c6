/*
 * Submits the name typed into HomeViewModel2 state. A new name is saved and the field is cleared,
 * an existing name triggers a notice, and an empty name does nothing.
 */
package app.followup

import androidx.lifecycle.viewModelScope
import app.journal.HomeViewModel2
import app.journal.notifyNameAlreadySet
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.launch

/**
 * The constructor takes flags second and receiver fourth, and reorders them for the superclass.
 */
class SubmitFeedbackAction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        val viewModel = receiver as HomeViewModel2
        val text = viewModel.currentState().name
        if (text.isEmpty()) return
        if (viewModel.currentState().nameString == null) {
            viewModel.viewModelScope.launch { viewModel.saveName(text) }
            // The name was read beforehand, so clearing the field here does not affect the save
            // launched just above.
            viewModel.state.value = viewModel.currentState().copy(name = "")
        } else {
            viewModel.viewModelScope.launch { notifyNameAlreadySet() }
        }
    }
}
