package app.onboarding

import kotlinx.coroutines.CoroutineScope

class IndexWaitCoroutine(
    private val state: G.e_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If j() returns 0, this passes -1.
        val last = state.j() - 1
        G.J_2.g(state, last)
    }
}
