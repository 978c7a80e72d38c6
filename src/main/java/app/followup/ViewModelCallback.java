/*
 * Runs one of two HomeViewModel actions and then the captured onDone callback: kind 0 sets the
 * first field of the home SearchState to the empty string, and any other kind calls
 * loadDataIfNeeded.
 */
package app.followup;

import app.journal.HomeViewModel;
import app.journal.state.SearchState;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ViewModelCallback implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final Function0 onDone;

    public ViewModelCallback(HomeViewModel viewModel, Function0 onDone, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                HomeViewModel vm = this.viewModel;
                SearchState old = vm.getHomeState();
                // The first copy argument becomes the empty string; every other argument comes
                // from the matching getter on the old state.
                SearchState modified = old.copy("", old.getSelectedUserTag(), old.getEntryList(), old.getListOfUserTags(), old.getJournalsWithSequences(),
                        old.getSearchTextForEmptyList(), old.isJournalListEmpty(), old.isLoading(), old.getDateRange(), old.getDeleteId());
                vm.homeState.setValue(modified);
                // onDone runs only after the state write, so it sees the updated home state.
                this.onDone.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.viewModel.loadDataIfNeeded();
                this.onDone.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
