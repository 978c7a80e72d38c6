/*
 * Runs one of two view-model actions for a CollectionRef. Mode 0 hands a RefreshPlanContinuation
 * to M7.F_2.y with the view model's scope. Any other mode rewrites the history state directly: it
 * finds the CollectionColorSet whose key equals the collection's color, then stores a copy of the
 * state carrying the collection and that color set.
 */
package app.followup;

import androidx.lifecycle.ViewModelKt;
import app.color.CollectionColorSet;
import app.journal.RefreshPlanContinuation;
import app.journal.SessionViewModel;
import app.journal.state.CollectionState;
import app.model.CollectionRef;
import kotlin.jvm.functions.Function0;

public final class ModelUpdateFunction0 implements Function0 {
    public final int mode;
    public final SessionViewModel viewModel;
    public final CollectionRef input;

    public ModelUpdateFunction0(SessionViewModel viewModel, CollectionRef input, int i) {
        this.mode = i;
        this.viewModel = viewModel;
        this.input = input;
    }


    @Override
    public final Object invoke() {
        switch (this.mode) {
            // The default case is written first, but a switch selects by value, so mode 0 still
            // reaches case 0 below.
            default: {
                CollectionRef input = this.input;
                CollectionState state = this.viewModel.getHistoryState();
                CollectionColorSet[] colorSets = CollectionColorSet.values();
                int length = colorSets.length;
                int index = 0;
                CollectionColorSet match;
                // first color set whose key equals the collection's color
                while (true) {
                    if (index >= length) {
                        match = null;
                        break;
                    }
                    match = colorSets[index];
                    long key = match.key;
                    Number colorValue = input.colorValue;
                    o0.q_2 color;
                    // A null colorValue leaves color null, which never matches. The loop then runs
                    // to the end and match ends up null.
                    if (colorValue != null) {
                        long longValue = colorValue.longValue();
                        color = new o0.q_2(longValue);
                    } else {
                        color = null;
                    }
                    int colorStable = o0.q_2.h;
                    // For example, if colorValue is 5, the first color set whose key is 5 is
                    // chosen; if no set has key 5, match is null after the last pass.
                    if (color != null && key == color.a) {
                        break;
                    }
                    index++;
                }
                // The copy passes input, match (possibly null), true and false positionally; which
                // of the remaining fields keep their current values is set by the mask 49.
                CollectionState updated = CollectionState.copy$default(state, null, input, match, true, false, null, 49);
                this.viewModel._historyState.setValue(updated);
                return n7.C_2.a;
            }
            case 0:
                M7.F_2.y(ViewModelKt.getViewModelScope(this.viewModel), null, 0, new RefreshPlanContinuation(this.viewModel, this.input, null), 3);
                return n7.C_2.a;
        }

    }
}
