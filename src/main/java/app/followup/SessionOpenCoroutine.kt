package app.followup

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Coroutine that moves [store] to its Open value and then, when [closeUi] is set,
 * calls the optional [modifier] and runs the cleanup on [state].
 */
class SessionOpenCoroutine(
    val store: DrawerState,
    val closeUi: Boolean,
    val modifier: SoftwareKeyboardController?,
    val state: FocusManager,
) {
    suspend operator fun invoke() {
        // The Open value is stored even when closeUi is false.
        store.snapTo(DrawerValue.Open)
        if (closeUi) {
            if (modifier != null) {
                modifier.hide()
            }
            // Only closeUi gates this cleanup; it runs whether or not modifier is present.
            state.clearFocus()
        }
    }
}
