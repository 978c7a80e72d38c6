/*
 * Routes a callback argument to one of four view model types chosen by kind, casting the untyped
 * view model to match, so a kind paired with the wrong view model throws at the cast. Kinds 0 to 2
 * forward a CollectionEvent position, and only kind 0 accepts a null event. The last branch treats
 * the argument as an entry id and toggles its selection.
 */
package app.followup

import androidx.lifecycle.viewModelScope
import app.journal.CollectionEvent
import app.journal.FollowUpViewModel
import app.journal.HomeViewModel
import app.journal.ListViewModel
import app.journal.ReadingViewModel
import app.journal.RetryRefreshContinuation
import app.journal.SelectEvent
import kotlinx.coroutines.launch

class CardStateCallback(
    private val kind: Int,
    private val viewModel: Any
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (viewModel as ListViewModel).setPosition((p1 as CollectionEvent?)?.position)
            1 -> (viewModel as FollowUpViewModel).onEvent(SelectEvent((p1 as CollectionEvent).position))
            2 -> (viewModel as ReadingViewModel).toggleSelection((p1 as CollectionEvent).position)
            else -> {
                val entryId: Int = p1 as Int
                val homeViewModel: HomeViewModel = viewModel as HomeViewModel
                val selectedId: Int? = homeViewModel.getHomeState().selectedId
                val state = homeViewModel.homeState
                // Tapping a different entry selects it; tapping the selected one again, e.g. entry
                // 3 while selectedId is 3, launches a refresh for it and clears the selection.
                if (selectedId == null || entryId != selectedId) {
                    state.value = homeViewModel.getHomeState().copy(selectedId = entryId)
                } else {
                    homeViewModel.viewModelScope.launch { RetryRefreshContinuation(homeViewModel, entryId).execute() }
                    state.value = homeViewModel.getHomeState().copy(selectedId = null)
                }
            }
        }
    }
}
