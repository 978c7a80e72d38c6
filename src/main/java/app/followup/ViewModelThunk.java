package app.followup;

import app.journal.ChatViewModel;
import app.journal.SendMessageJob;
import app.journal.state.AddPromptState;
import androidx.lifecycle.S_2;
import n7.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of three ChatViewModel actions chosen by kind: 0 clears the filter, 1 launches
 * SendMessageJob, and anything else toggles tagPrompts.
 */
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
                M7.F_2.y(S_2.h(vm), null, 0, new SendMessageJob(vm, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                ChatViewModel vm = this.viewModel;
                // The toggle reads state once and the copy reads it again, so both reads must see
                // the same state for the flip to stick.
                boolean newValue = !vm.getState().tagPrompts;
                AddPromptState updated = AddPromptState.copy(vm.getState(), null, null, null, false, newValue, null, false, false, null, 4063);
                vm.state.setValue(updated);
                return Unit.INSTANCE;
            }
        }
    }
}
