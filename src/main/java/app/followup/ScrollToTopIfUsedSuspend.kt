/*
 * Jumps a lazy list back to its first item, but only while the follow-up screen's boltState is
 * ScreenMode.USED; in any other mode the list keeps its position.
 */
package app.followup

import androidx.compose.foundation.lazy.LazyListState
import app.journal.FollowUpViewModel
import app.journal.state.ScreenMode
import kotlinx.coroutines.CoroutineScope

class ScrollToTopIfUsedSuspend(
    val viewModel: FollowUpViewModel,
    val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (this.viewModel.screenState.boltState == ScreenMode.USED) {
            this.listState.scrollToItem(0)
        }
    }
}
