package app.journal.state

/**
 * The step the passcode screen is on. The screen starts on EnterPasscode; a stored passcode moves
 * it to UnlockPasscode (locked on start) or PasscodeEnterStatus (turning it off from settings).
 */
sealed class PasscodeStatus

/** Setting a new passcode: the first entry. */
object EnterPasscode : PasscodeStatus()

/** Setting a new passcode: the same four digits typed again. */
object ConfirmPasscode : PasscodeStatus()

/** Turning the passcode off: the stored passcode must be typed. */
object PasscodeEnterStatus : PasscodeStatus()

/** Unlocking the app with the stored passcode. */
object UnlockPasscode : PasscodeStatus()

/** The keypad's name for the first entry of a new passcode. */
typealias PasscodeSetStatus = EnterPasscode

/** The keypad's name for the confirmation of a new passcode. */
typealias PasscodeSetStatusDone = ConfirmPasscode
