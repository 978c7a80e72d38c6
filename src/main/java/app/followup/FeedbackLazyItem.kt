/*
 * Renders one lazy-list item by gathering values from the view model and the passed MutableStates,
 * and passing them with the callbacks to EntryActionsDialog. Reading the `.value` of the states
 * and the collected flows during composition makes the item recompose when any of them change.
 * Wrapper actions are held in `remember` so their identity stays stable across recompositions.
 */
package app.followup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.journal.FeedbackDialogState
import app.entry.EntryActionsDialog
import app.flows.EntryViewModel
import app.journal.HomeViewModel3

class FeedbackLazyItem(
    private val viewModel: HomeViewModel3,
    private val scrollFraction: MutableState<Float>,
    private val expandedState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
    private val hideState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val focusState: MutableState<Boolean>,
    private val controller: EntryViewModel,
    private val title: String,
    private val onToggle: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val onRetry: () -> Unit,
    private val onOpen: () -> Unit,
    private val feedbackState: FeedbackDialogState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val fraction = scrollFraction.value
        val panelId = viewModel.repository.currentPosition()
        val isVisible = viewModel.showDialog.collectAsState().value
        // This is true only for a non-null message of exactly four characters. A null message
        // gives `null == 4`, which is false.
        val isError = viewModel.errorMessage.collectAsState().value?.length == 4
        // Both method references are keyed on the view model, so they are rebuilt only when a
        // different view model is passed.
        val onToggleSelection = remember(viewModel) { viewModel::showHideFeedbackDialog }
        val onToggleFeedback = remember(viewModel) { viewModel::showHideFeedbackDialog }
        val showMenu = expandedState.value
        val message = viewModel.title.value
        // These remember blocks have no keys. The action is built once and keeps the MutableState
        // it received on first composition, even if a later instance passes a different one.
        val onLoading = remember { StateAction(loadingState, 6) }
        val onSelected = remember { StateAction(selectedState, 7) }
        // This is keyed only on the controller. A change to the hide or error state alone does not
        // rebuild the action.
        val onControl = remember(controller) { ControllerAction(controller, hideState, errorState, 3) }
        val onFocus = remember { StateAction(focusState, 8) }
        // Every argument is positional, so reordering the parameters of EntryActionsDialog
        // silently miswires these values.
        EntryActionsDialog(
            onToggle,
            onLoading,
            title,
            onSelected,
            fraction,
            feedbackState,
            onControl,
            onDismiss,
            onConfirm,
            onCancel,
            onRetry,
            panelId,
            isVisible,
            onOpen,
            isError,
            onToggleSelection,
            onToggleFeedback,
            showMenu,
            message,
            onFocus,
        )
    }
}
