package app.followup

/**
 * Runs the suspending call of [service].
 */
class RefreshCoroutine(val service: E.D_2) {
    suspend operator fun invoke() {
        // Suspends until the call on service completes, and returns nothing.
        E.D_2.f(service)
    }
}
