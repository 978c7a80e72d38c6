package app.followup;

import M7.CoroutineScope;
import app.journal.HomeViewModel;
import n7.Unit;
import app.journal.ui.Continuation;
import t7.SuspendLambda;

/**
 * Coroutine body that only calls loadDataIfNeeded. Each invoke builds a new instance through b and
 * runs it at once.
 */
public final class ClearSuspendLambda extends SuspendLambda implements B7.d_2 {
    public final HomeViewModel viewModel;

    public ClearSuspendLambda(HomeViewModel viewModel, Continuation continuation) {
        this.viewModel = viewModel;
        super(2, continuation);
    }

    @Override
    public final Continuation b(Object value, Continuation continuation) {
        return new ClearSuspendLambda(viewModel, continuation);
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        this.viewModel.loadDataIfNeeded();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ClearSuspendLambda created = (ClearSuspendLambda) b((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        created.g(unit);
        return unit;
    }
}
