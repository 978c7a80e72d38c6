/*
 * Acts on a page of the content view model, taking one of two paths depending on its canSave flag.
 */
package app.followup;

import app.journal.state.SequenceEntriesState;

public final class RefreshAction implements kotlin.jvm.functions.Function0 {

    public final app.journal.ContentViewModel viewModel;
    public final int pageIndex;

    public RefreshAction(app.journal.ContentViewModel contentViewModel, int i) {
        this.viewModel = contentViewModel;
        this.pageIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.pageIndex;
        final app.journal.ContentViewModel contentViewModel = this.viewModel;
        if (contentViewModel.getContentState().canSave) {
            // When saving is allowed, ReadingIdsSaver is started for this page, and a
            // CompletionAction built with the constant 4 is handed to y on the object that the
            // start call returns.
            M7.F_2.y(androidx.lifecycle.S_2.h(contentViewModel), null, 0, new app.journal.ReadingIdsSaver(contentViewModel, i, null), 3).y(new CompletionAction(contentViewModel, 4));
        } else {
            // When saving is not allowed, nothing is started; only a copy of the state carrying
            // true is stored.
            SequenceEntriesState newState = SequenceEntriesState.copy(contentViewModel.getContentState(), null, null, null, true, 7);
            contentViewModel.contentState.setValue(newState);
        }
        return n7.C_2.a;
    }
}
