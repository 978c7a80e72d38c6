/*
 * Suspending two-argument block over a HomeViewModel3. invoke makes a copy through b with the
 * given continuation and runs g on it. g hands a CountRefresher for the view model to F_2.y with
 * S_2.h of that view model, then returns Unit.a.
 */
package app.followup;

import B7.d_2;
import M7.CoroutineScope;
import M7.F_2;
import androidx.lifecycle.S_2;
import app.journal.CountRefresher;
import app.journal.HomeViewModel3;
import n7.Unit;
import n7.a_2;
import app.journal.ui.Continuation;
import t7.SuspendLambda;

public final class ViewModelRefreshSuspend extends SuspendLambda implements d_2 {
    public final HomeViewModel3 viewModel;

    public ViewModelRefreshSuspend(HomeViewModel3 homeViewModel, Continuation d) {
        super(2, d);
        this.viewModel = homeViewModel;
    }

    /**
     * Builds the copy from the stored view model plus the new continuation, so each invoke runs on
     * its own instance.
     */
    @Override
    public final Continuation b(Object obj, Continuation d) {
        return new ViewModelRefreshSuspend(this.viewModel, d);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((ViewModelRefreshSuspend) b((CoroutineScope) o1, (Continuation) o2)).g(Unit.a);
    }

    @Override
    public final Object g(Object o) {
        // a_2.f is applied to o before the F_2.y call is made.
        a_2.f(o);
        F_2.y(S_2.h(this.viewModel), null, 0, new CountRefresher(this.viewModel, (Continuation) null), 3);
        return Unit.a;
    }
}
