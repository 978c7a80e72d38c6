package app.journal

import app.journal.state.PasscodeEnterStatus
import app.journal.state.UnlockPasscode
import kotlinx.coroutines.flow.first

/**
 * Loads the current passcode from persistence. When a four-character passcode is stored,
 * updates the screen state to match.
 */
internal suspend fun LoadPasscodeCoroutine(vm: PasscodeViewModel, isFirstLaunch: Boolean) {
    val passcode = vm.store.findPasscodeFlow().first()
    vm.passcodeFlow.value = passcode

    // Only a stored passcode of exactly four characters changes the screen; null or other lengths
    // leave it as it was. The flag is the lock screen's FlagKey(true): unlock, not turn it off.
    if (passcode != null && passcode.length == 4) {
        vm.screenState.value = if (isFirstLaunch) {
            UnlockPasscode
        } else {
            PasscodeEnterStatus
        }
    }
}
