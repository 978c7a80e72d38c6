/*
 * Two tag-screen actions on a TagViewModel, chosen by kind: kind 0 flips the expanded flag in the
 * UI state, and any other kind may launch a SaveFeedbackCoroutine for the typed input. Both read
 * state through getUiState, and kind 0 writes a copy back to vm.uiState.
 */
package app.followup;

import app.journal.SaveFeedbackCoroutine;
import app.journal.TagViewModel;
import app.journal.state.UserTagState;
import app.journal.state.UserTagWithHowManyTimesUsed;
import androidx.lifecycle.S_2;
import n7.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class TextChangeHandler implements Function0 {
    public final int kind;
    public final TagViewModel viewModel;

    public TextChangeHandler(TagViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                TagViewModel vm = this.viewModel;
                // The new expanded value is the negation of the current one read from getUiState.
                UserTagState modified = UserTagState.copy(vm.getUiState(), null, null, null, !vm.getUiState().expanded, null, false, 111);
                vm.uiState.setValue(modified);
                return Unit.INSTANCE;
            }
            default: {
                // add the trimmed input as a new tag unless it is empty or already present
                TagViewModel vm = this.viewModel;
                String name = K7.m_2.x0(vm.getUiState().input).toString();
                Iterable tags = vm.getUiState().tags;
                ArrayList strings = new ArrayList<>(o7.n_2.V(tags, 10));
                for (UserTagWithHowManyTimesUsed item : (Iterable<UserTagWithHowManyTimesUsed>) tags) {
                    strings.add(item.userTagEntity.name);
                }
                // The check is an exact, case-sensitive equals match on tag names, so "Work" and
                // "work" count as different tags.
                boolean isPresent = strings.contains(name);
                if (!isPresent && name.length() > 0) {
                    M7.F_2.y(S_2.h(vm), null, 0, new SaveFeedbackCoroutine(vm, name, null), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
