package app.journal

/**
 * Validates that the entered confirmation passcode matches the initially entered passcode.
 * If valid, stores the passcode and unlocks the app.
 */
internal suspend fun ConfirmPasscodeCoroutine(vm: PasscodeViewModel) {
    val enteredCode = vm.getEntry()
    val confirmCode = vm.confirmEntry.value

    // On mismatch only the confirmation is cleared; the first entry stays for another attempt.
    if (enteredCode != confirmCode) {
        vm.confirmEntry.value = ""
        vm.setErrorMessage("Passcodes Don't Match")
    } else {
        vm.store.performSetPasscodeAction(enteredCode)
        vm.unlocked.value = true
    }
}
