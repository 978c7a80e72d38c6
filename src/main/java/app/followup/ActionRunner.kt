/*
 * Turns an integer action code into one passcode keypad operation on the view model: most codes
 * append a digit, codes 8 and 9 delete with opposite flags, and code 6 submits. What submitting
 * does depends on the screen state at the moment of the call.
 */
package app.followup

import androidx.lifecycle.viewModelScope
import app.journal.PasscodeViewModelRef
import app.journal.handleIncorrect
import app.journal.savePasscode
import app.journal.verifyPasscode
import app.journal.state.PasscodeEnterStatus
import app.journal.state.PasscodeSetStatus
import app.journal.state.PasscodeSetStatusDone
import app.journal.state.PasscodeStatus
import kotlinx.coroutines.launch

class ActionRunner(
    private val viewModel: PasscodeViewModelRef,
    private val action: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> viewModel.appendDigit(4)
            1 -> viewModel.appendDigit(5)
            2 -> viewModel.appendDigit(6)
            3 -> viewModel.appendDigit(7)
            4 -> viewModel.appendDigit(8)
            5 -> viewModel.appendDigit(9)
            6 ->
                with(viewModel) {
                    // Checks the current screen state. A set screen only moves to the done state,
                    // a done screen saves and an enter screen verifies, and both of those run in
                    // viewModelScope and finish after invoke returns.
                    when (getScreenState()) {
                        is PasscodeSetStatus -> {
                            screenState.value = PasscodeSetStatusDone
                        }
                        is PasscodeSetStatusDone -> viewModelScope.launch { savePasscode() }
                        is PasscodeEnterStatus -> viewModelScope.launch { verifyPasscode() }
                        is PasscodeStatus -> {
                            // Compares the stored passcode with the current entry synchronously,
                            // so unlocking happens before invoke returns.
                            if (passcodeFlow.value == getEntry()) {
                                unlocked.value = true
                            } else {
                                viewModelScope.launch { handleIncorrect() }
                            }
                        }
                    }
                }
            7 -> viewModel.appendDigit(0)
            8 -> viewModel.deleteDigit(true)
            9 -> viewModel.deleteDigit(false)
            10 -> viewModel.appendDigit(1)
            11 -> viewModel.appendDigit(2)
            else -> viewModel.appendDigit(3)
        }
    }
}
