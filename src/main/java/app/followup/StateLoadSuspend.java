package app.followup;

import B7.d_2;
import M7.CoroutineScope;
import M7.F_2;
import androidx.lifecycle.S_2;
import app.journal.LoadTopicGroupsCoroutine;
import app.journal.ReflectionViewModel;
import n7.Unit;
import n7.a_2;
import app.journal.ui.Continuation;
import t7.SuspendLambda;

/**
 * Suspend block that hands one LoadTopicGroupsCoroutine for its view model to F_2.y. It completes
 * in one pass.
 */
public final class StateLoadSuspend extends SuspendLambda implements d_2 {
    public final ReflectionViewModel viewModel;

    public StateLoadSuspend(ReflectionViewModel feedbackViewModel, Continuation d) {
        super(2, d);
        this.viewModel = feedbackViewModel;
    }

    @Override
    public final Continuation b(Object obj, Continuation d) {
        // A new instance per start gives each run its own continuation.
        return new StateLoadSuspend(this.viewModel, d);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((StateLoadSuspend) b((CoroutineScope) o1, (Continuation) o2)).g(Unit.a);
    }

    @Override
    public final Object g(Object o) {
        a_2.f(o);
        F_2.y(S_2.h(this.viewModel), null, 0, new LoadTopicGroupsCoroutine((ReflectionViewModel) this.viewModel, (Continuation) null), 3);
        return Unit.a;
    }
}
