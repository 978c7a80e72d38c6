/*
 * Three ChatViewModel actions chosen by kind: kind 0 calls clearFilter, kind 1 launches a
 * SendMessageJob in the view model's scope, and any other kind flips the tagPrompts flag in the
 * AddPromptState.
 */
package app.followup;

import app.journal.ChatViewModel;
import app.journal.SendMessageJob;
import app.journal.state.AddPromptState;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;

public final class ViewModelThunk implements Function0 {
    public final ChatViewModel viewModel;
    public final int kind;

    public ViewModelThunk(ChatViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.viewModel.clearFilter();
                return Unit.INSTANCE;
            }
            case 1: {
                ChatViewModel vm = this.viewModel;
                // launch returns a Job that is dropped here, so invoke does not wait for the send
                // to finish.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendMessageJob(vm, null));
                return Unit.INSTANCE;
            }
            default: {
                ChatViewModel vm = this.viewModel;
                // getState is read twice, once for the flag and once for the copy; the new
                // tagPrompts value is the negation of the old one, so true becomes false.
                boolean newValue = !vm.getState().getTagPrompts();
                AddPromptState old = vm.getState();
                AddPromptState updated = old.copy(old.getPrompt(), old.getPrompts(), old.getSelectedTag(), old.getListOfTags(), old.getPromptAdded(), newValue,
                        old.getSearchText(), old.getUpdatingPrompt(), old.getShowSure(), old.getPromptToDelete(), old.getShowAllPrompts(), old.getSelectedPrompts());
                vm.state.setValue(updated);
                return Unit.INSTANCE;
            }
        }
    }
}
