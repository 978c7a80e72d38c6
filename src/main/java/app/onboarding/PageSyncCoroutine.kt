package app.onboarding

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Delegates to scrollToPage and suspends until that call returns. The continuation argument is
 * the launch's own and is not used.
 */
internal class PageSyncCoroutine(
    private val pagerState: PagerState,
    private val journalViewModel: Int,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(journalViewModel)
    }
}
