/*
 * Suspending two-argument block that checks the MainScreenViewModel's current state, hands three
 * jobs to F_2.y in a fixed order, and then calls onComplete. invoke makes a fresh copy through b
 * with the given continuation and runs g on it with Unit.a.
 */
package app.followup;

import B7.d_2;
import M7.CoroutineScope;
import M7.F_2;
import androidx.lifecycle.S_2;
import app.journal.LoadPackEntriesJob;
import app.journal.MainScreenLoadJob;
import app.journal.MainScreenSetupJob;
import app.journal.MainScreenViewModel;
import app.journal.state.MainScreenState;
import kotlin.jvm.functions.Function0;
import n7.Unit;
import n7.a_2;
import app.journal.ui.Continuation;
import t7.SuspendLambda;

public final class StartupLoader extends SuspendLambda implements d_2 {
    public final MainScreenViewModel viewModel;
    public final Function0 onComplete;

    public StartupLoader(MainScreenViewModel mainScreenViewModel, Function0 onComplete, Continuation d) {
        super(2, d);
        this.viewModel = mainScreenViewModel;
        this.onComplete = onComplete;
    }

    /**
     * Builds the copy from the same view model and callback plus the new continuation, so each
     * invoke runs on its own instance.
     */
    @Override
    public final Continuation b(Object obj, Continuation d) {
        return new StartupLoader(this.viewModel, this.onComplete, d);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((StartupLoader) b((CoroutineScope) o1, (Continuation) o2)).g(Unit.a);
    }

    @Override
    public final Object g(Object o) {
        a_2.f(o);
        // The cast throws ClassCastException if _continuationIndex holds another type, and
        // getClass throws NullPointerException on null. Either failure stops g before any job is
        // handed off.
        MainScreenViewModel mainScreenViewModel = this.viewModel;
        // requires a current screen state
        ((MainScreenState) mainScreenViewModel._continuationIndex.getValue()).getClass();
        // The order is LoadPackEntriesJob, then MainScreenLoadJob, then MainScreenSetupJob. Each
        // gets a null Continuation and S_2.h of the same view model.
        F_2.y(S_2.h(mainScreenViewModel), null, 0, new LoadPackEntriesJob(mainScreenViewModel, (Continuation) null), 3);
        F_2.y(S_2.h(mainScreenViewModel), null, 0, new MainScreenLoadJob(mainScreenViewModel, (Continuation) null), 3);
        F_2.y(S_2.h(mainScreenViewModel), null, 0, new MainScreenSetupJob(mainScreenViewModel, (Continuation) null), 3);
        // onComplete runs once the third F_2.y call has returned. g itself does nothing else
        // between those calls and this one.
        this.onComplete.invoke();
        return Unit.a;
    }
}
