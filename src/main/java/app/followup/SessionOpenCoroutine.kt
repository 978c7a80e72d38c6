package app.followup

/**
 * Coroutine that moves [store] to its Open value and then, when [closeUi] is set,
 * calls the optional [modifier] and runs the cleanup on [state].
 */
class SessionOpenCoroutine(
    val store: S.I0,
    val closeUi: Boolean,
    val modifier: H0.S0_2?,
    val state: m0.i,
) {
    suspend operator fun invoke() {
        // The Open value is stored even when closeUi is false.
        S.I0.a(store, S.J0_2.Open)
        if (closeUi) {
            if (modifier != null) {
                (modifier as H0.x0_2).a()
            }
            // Only closeUi gates this cleanup; it runs whether or not modifier is present.
            m0.i.a(state)
        }
    }
}
