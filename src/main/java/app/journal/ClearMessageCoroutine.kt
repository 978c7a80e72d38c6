package app.journal

import kotlinx.coroutines.delay

/**
 * Waits a short duration to allow the error message to be read by the user,
 * then clears it from the UI.
 */
internal suspend fun ClearMessageCoroutine(vm: PasscodeViewModel) {
    // 1500 ms is 1.5 seconds; cancellation during the delay leaves the message shown.
    delay(1500)
    vm.setErrorMessage(null)
}
