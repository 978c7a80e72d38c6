package app.followup;

import M7.CoroutineScope;
import app.journal.PromptLoadContinuation;
import app.journal.ReadingViewModel;
import androidx.lifecycle.S_2;
import n7.Unit;
import app.journal.ui.Continuation;
import t7.SuspendLambda;

/**
 * Coroutine body that hands a PromptLoadContinuation for index to M7.F_2.y and returns Unit
 * without using that call's result.
 */
public final class LaunchSuspendLambda extends SuspendLambda implements B7.d_2 {
    public final ReadingViewModel viewModel;
    public final int index;

    public LaunchSuspendLambda(ReadingViewModel viewModel, int index, Continuation continuation) {
        this.viewModel = viewModel;
        this.index = index;
        super(2, continuation);
    }

    @Override
    public final Continuation b(Object value, Continuation continuation) {
        return new LaunchSuspendLambda(viewModel, index, continuation);
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        ReadingViewModel vm = this.viewModel;
        M7.F_2.y(S_2.h(vm), null, 0, new PromptLoadContinuation(vm, index, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke copies the view model and index into a new instance through b before running
        // g.
        LaunchSuspendLambda created = (LaunchSuspendLambda) b((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        created.g(unit);
        return unit;
    }
}
