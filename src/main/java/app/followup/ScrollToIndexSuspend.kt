/*
 * Re-scrolls a lazy list to its current first visible item, which drops any partial offset and
 * aligns that item's top.
 */
package app.followup

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToIndexSuspend(
    val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = this.listState.firstVisibleItemIndex
        this.listState.scrollToItem(index)
    }
}
