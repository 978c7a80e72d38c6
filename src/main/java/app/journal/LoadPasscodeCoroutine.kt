package app.journal

import app.journal.state.PasscodeEnterStatus
import app.journal.state.PasscodeSetStatus
import kotlinx.coroutines.flow.first

/**
 * Loads the current passcode from persistence. When a four-character passcode is stored,
 * updates the screen state to match.
 */
internal suspend fun LoadPasscodeCoroutine(vm: PasscodeViewModel, isFirstLaunch: Boolean) {
    val passcode = vm.store.findPasscodeFlow().first()
    vm.storedPasscodeState.value = passcode

    // Only a stored passcode of exactly four characters changes the screen; null or other lengths
    // leave it as it was.
    if (passcode != null && passcode.length == 4) {
        vm.screenState.value = if (isFirstLaunch) {
            PasscodeEnterStatus
        } else {
            PasscodeSetStatus
        }
    }
}
