package passcode

/**
 * The passcode screen's names for the view model's screen states.
 */
typealias PasscodeMode = app.journal.state.PasscodeStatus

typealias NewPasscode = app.journal.state.EnterPasscode

typealias ConfirmPasscode = app.journal.state.ConfirmPasscode

typealias UnlockPasscode = app.journal.state.UnlockPasscode

typealias DisablePasscode = app.journal.state.PasscodeEnterStatus
