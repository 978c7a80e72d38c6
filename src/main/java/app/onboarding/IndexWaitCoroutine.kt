/*
 * Scrolls the given pager back one page when launched as a coroutine block; the scope argument is
 * not used.
 */
package app.onboarding

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class IndexWaitCoroutine(
    private val state: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If currentPage is 0, this passes -1.
        val last = state.currentPage - 1
        state.scrollToPage(last)
    }
}
