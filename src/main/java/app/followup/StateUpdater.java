/*
 * Zero-argument callback whose kind picks one update on a SessionViewModel's history state. Kind 0
 * resets and then launches LoadAndPublish, and kind 1 either writes a copy or launches
 * SyncPendingItem depending on getAreYouSure(). Kind 2 only resets, and any other kind writes a
 * copy with TagEntity.NONE. Launches use viewModelScope with EmptyCoroutineContext and
 * CoroutineStart.DEFAULT, so they return without waiting.
 */
package app.followup;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.journal.LoadAndPublish;
import app.journal.SessionViewModel;
import app.journal.SyncPendingItem;
import app.journal.state.CollectionState;
import app.data.models.TagEntity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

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
                // resetHistoryState returns before the launch call, so it has run by the time
                // LoadAndPublish is started.
                historyViewModel.resetHistoryState();
                BuildersKt.launch(ViewModelKt.getViewModelScope(historyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAndPublish((SessionViewModel) historyViewModel, (Continuation) null));
                return Unit.INSTANCE;
            case 1:
                SessionViewModel historyViewModel2 = this.viewModel;
                // While getAreYouSure() is false, only the state changes and nothing is launched.
                // SyncPendingItem starts only on a call where the flag is true.
                if (!historyViewModel2.getHistoryState().getAreYouSure()) {
                    // Mask 47 is binary 101111, which leaves only bit 4 clear; that lines up with
                    // true in fifth position.
                    CollectionState updated = CollectionState.copy(historyViewModel2.getHistoryState(), null, null, null, false, true, null, 47);
                    historyViewModel2.historyState.setValue(updated);
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(historyViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncPendingItem((SessionViewModel) historyViewModel2, (Continuation) null));
                }
                return Unit.INSTANCE;
            case 2:
                SessionViewModel historyViewModel3 = this.viewModel;
                historyViewModel3.resetHistoryState();
                return Unit.INSTANCE;
            default:
                SessionViewModel historyViewModel4 = this.viewModel;
                // Mask 61 is binary 111101, which leaves only bit 1 clear; that lines up with
                // TagEntity.NONE in second position.
                CollectionState updated2 = CollectionState.copy(historyViewModel4.getHistoryState(), null, TagEntity.NONE, null, false, false, null, 61);
                historyViewModel4.historyState.setValue(updated2);
                return Unit.INSTANCE;
        }
    }
}
