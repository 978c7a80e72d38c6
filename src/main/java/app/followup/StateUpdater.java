package app.followup;

import M7.F_2;
import androidx.lifecycle.S_2;
import app.journal.LoadAndPublish;
import app.journal.SessionViewModel;
import app.journal.SyncPendingItem;
import app.journal.state.CollectionState;
import app.model.CollectionRef;
import kotlin.jvm.functions.Function0;
import n7.Unit;
import app.journal.ui.Continuation;

/**
 * History actions keyed by kind. Any kind other than 0, 1 or 2, including negatives, clears the
 * selected collection.
 */
public final class StateUpdater implements Function0 {
    public final int kind;
    public final SessionViewModel viewModel;

    public StateUpdater(SessionViewModel historyViewModel, int kind) {
        this.kind = kind;
        this.viewModel = historyViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SessionViewModel historyViewModel = this.viewModel;
                // The state is reset before LoadAndPublish is handed over, so the job never sees
                // the previous history state.
                historyViewModel.resetHistoryState();
                F_2.y(S_2.h(historyViewModel), null, 0, new LoadAndPublish((SessionViewModel) historyViewModel, (Continuation) null), 3);
                return Unit.a;
            case 1:
                SessionViewModel historyViewModel2 = this.viewModel;
                // Two-step confirm. While areYouSure is false, only a copied state is stored.
                // SyncPendingItem is handed over only when areYouSure is already true.
                if (!historyViewModel2.getHistoryState().areYouSure) {
                    CollectionState updated = CollectionState.copy(historyViewModel2.getHistoryState(), null, null, null, false, true, null, 47);
                    historyViewModel2.historyState.setValue(updated);
                } else {
                    F_2.y(S_2.h(historyViewModel2), null, 0, new SyncPendingItem((SessionViewModel) historyViewModel2, (Continuation) null), 3);
                }
                return Unit.a;
            case 2:
                SessionViewModel historyViewModel3 = this.viewModel;
                historyViewModel3.resetHistoryState();
                return Unit.a;
            default:
                SessionViewModel historyViewModel4 = this.viewModel;
                // The selection is replaced with CollectionRef.NONE, not null.
                CollectionState updated2 = CollectionState.copy(historyViewModel4.getHistoryState(), null, CollectionRef.NONE, null, false, false, null, 61);
                historyViewModel4.historyState.setValue(updated2);
                return Unit.a;
        }
    }
}
