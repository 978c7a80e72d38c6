/*
 * A zero-argument action that runs one ListViewModel operation chosen by kind. Kinds 0, 1 and 4
 * launch coroutines in the view model's scope, while the others act synchronously. Any unknown
 * kind refreshes, the same as kind 3.
 */
package app.followup

import androidx.lifecycle.viewModelScope
import app.journal.ListViewModel
import java.time.LocalDateTime
import java.util.ArrayList
import kotlinx.coroutines.launch

class ViewModelAction(
    private val viewModel: ListViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = viewModel
                val entryState = vm.state().entry
                // The saved copy gets the current time and trimmed content; the other entry fields
                // come unchanged from the current state.
                val now = LocalDateTime.now()
                val content = vm.state().entry.content.trim()
                val params = entryState.copy(date = now, content = content)
                val job = vm.viewModelScope.launch {
                    vm.saveEntry(params)
                }
                // invokeOnCompletion fires when the job ends for any reason, so onEntrySaved also
                // runs if saving fails or is cancelled.
                job.invokeOnCompletion { vm.onEntrySaved() }
            }
            1 -> {
                val vm = viewModel
                vm.viewModelScope.launch {
                    vm.deleteEntry()
                }
            }
            2 -> {
                val vm = viewModel
                // Flips isLoading on the current state and keeps every other field.
                val update = vm.state().copy(isLoading = !vm.state().isLoading)
                vm.update(update)
            }
            3 -> {
                viewModel.refresh()
            }
            4 -> {
                val vm = viewModel
                val query = vm.state().query.trim()
                val tags = vm.state().tags
                val names = ArrayList<String>(tags.size)
                for (ref in tags) {
                    names.add(ref.userTag.name)
                }
                // The match is exact and case-sensitive against the trimmed query. For example, "
                // work " becomes "work" and is not added if a tag named "work" exists, but "Work"
                // would be added.
                if (!names.contains(query)) {
                    vm.viewModelScope.launch {
                        vm.addTag(query)
                    }
                }
            }
            5 -> {
                viewModel.load()
            }
            else -> {
                viewModel.refresh()
            }
        }
    }
}
