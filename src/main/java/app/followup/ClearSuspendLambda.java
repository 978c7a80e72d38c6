/*
 * Coroutine body that asks a HomeViewModel to load its data if needed and then completes with
 * Unit; invoke builds a fresh copy bound to the given continuation and runs its body straight
 * away.
 */
package app.followup;

import kotlinx.coroutines.CoroutineScope;
import app.journal.HomeViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearSuspendLambda extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;

    public ClearSuspendLambda(HomeViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearSuspendLambda(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown here, so loadDataIfNeeded is not called after a
        // failure.
        kotlin.ResultKt.throwOnFailure(result);
        this.viewModel.loadDataIfNeeded();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, or the casts throw
        // ClassCastException.
        ClearSuspendLambda created = (ClearSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        created.invokeSuspend(unit);
        return unit;
    }
}
