package app.journal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The passcode keypad's (app.followup.ActionRunner) name for the passcode view model. */
typealias PasscodeViewModelRef = PasscodeViewModel

/** The keypad's confirm on the second entry of a new passcode: ConfirmPasscodeCoroutine. */
internal suspend fun PasscodeViewModel.savePasscode() = ConfirmPasscodeCoroutine(this)

/** The keypad's confirm while turning the passcode off: VerifyPasscodeCoroutine. */
internal suspend fun PasscodeViewModel.verifyPasscode() = VerifyPasscodeCoroutine(this)

/** The keypad's confirm on a wrong unlock code: IncorrectPasscodeHandler's body. */
internal suspend fun PasscodeViewModel.handleIncorrect() = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (IncorrectPasscodeHandler(this@handleIncorrect, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}
