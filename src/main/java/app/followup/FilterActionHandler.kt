/*
 * Applies one of three edits, chosen by t, to a TagViewModel's state, each by writing a copied
 * state into uiState.
 */
package app.followup

import models.CollectionEvent
import app.journal.state.UserTagWithHowManyTimesUsed
import app.journal.TagViewModel

class FilterActionHandler(val viewModel: TagViewModel, val t: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (t) {
            0 -> {
                val it = p1 as String
                val vm = viewModel
                // Text longer than 19 characters is ignored and the state stays as it was; 19
                // characters or fewer replaces the text.
                if (it.length <= 19) {
                    val stateValue = vm.state.copy(text = it)
                    vm.uiState.value = stateValue
                }
                return Unit
            }
            1 -> {
                val it = p1 as UserTagWithHowManyTimesUsed
                viewModel.selectTag(it)
                return Unit
            }
            else -> {
                val event = p1 as CollectionEvent
                val vm = viewModel
                val current = vm.state
                // Tags whose event equals the chosen event are dropped, the text becomes that
                // event's name, and the event is stored as the current one.
                val remaining = vm.state.tags.filter { tag -> tag.event != event }
                val stateValue = current.copy(tags = remaining, text = event.name, event = event)
                vm.uiState.value = stateValue
                return Unit
            }
        }
    }
}
