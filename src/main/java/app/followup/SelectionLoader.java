/*
 * Suspending two-argument block over a ListViewModel and a position. invoke builds a fresh copy
 * through b and runs g on it. g hands LoadPromptTask and then LoadPageJob, both for the same
 * position, to F_2.y with S_2.h(viewModel).
 */
package app.followup;

import B7.d_2;
import M7.CoroutineScope;
import M7.F_2;
import androidx.lifecycle.S_2;
import app.journal.ListViewModel;
import app.journal.LoadPageJob;
import app.journal.LoadPromptTask;
import n7.Unit;
import n7.a_2;
import app.journal.ui.Continuation;
import t7.SuspendLambda;

public final class SelectionLoader extends SuspendLambda implements d_2 {
    public final ListViewModel viewModel;
    public final int position;

    public SelectionLoader(ListViewModel listViewModel, int position, Continuation d) {
        super(2, d);
        this.viewModel = listViewModel;
        this.position = position;
    }

    /**
     * Builds the copy from the stored view model and position plus the new continuation, so each
     * invoke runs on its own instance.
     */
    @Override
    public final Continuation b(Object obj, Continuation d) {
        ListViewModel listViewModel = this.viewModel;
        return new SelectionLoader(listViewModel, this.position, d);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((SelectionLoader) b((CoroutineScope) o1, (Continuation) o2)).g(Unit.a);
    }

    @Override
    public final Object g(Object o) {
        // a_2.f is applied to the incoming value before either F_2.y call is made.
        a_2.f(o);
        // LoadPromptTask is passed first and LoadPageJob second, and each gets a null
        // Continuation.
        F_2.y(S_2.h(viewModel), null, 0, new LoadPromptTask(viewModel, this.position, (Continuation) null), 3);
        F_2.y(S_2.h(viewModel), null, 0, new LoadPageJob(viewModel, this.position, (Continuation) null), 3);
        return Unit.a;
    }
}
