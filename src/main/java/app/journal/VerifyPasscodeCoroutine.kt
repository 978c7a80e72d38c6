package app.journal

/**
 * Verifies if the entered passcode matches the stored one.
 * If valid, updates the data store and unlocks the app.
 * If invalid, displays an error message and clears the entry.
 */
internal suspend fun VerifyPasscodeCoroutine(vm: PasscodeViewModel) {
    val entryCode = vm.getEntry()
    val storedCode = vm.passcodeState.value

    // A match runs the clear-passcode action before unlocking; a mismatch resets only the typed
    // entry.
    if (storedCode != entryCode) {
        vm.entry.value = ""
        vm.setErrorMessage("Incorrect Passcode")
    } else {
        vm.store.performClearPasscodeAction()
        vm.unlocked.value = true
    }
}
