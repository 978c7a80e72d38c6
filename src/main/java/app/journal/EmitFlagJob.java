/*
 * Sets lifetimeState on a HomeViewModel3 from a Boolean argument. Each call to invoke yields a new
 * job through create, so one instance's value is not reused across calls. invokeSuspend does the
 * single setValue and returns Unit, and invoke returns its own Unit, discarding the inner result.
 */
package app.journal;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class EmitFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;
    public final HomeViewModel3 viewModel;

    public EmitFlagJob(HomeViewModel3 homeViewModel3, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel3;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        EmitFlagJob emitflagjob = new EmitFlagJob(this.viewModel, continuation);
        emitflagjob.value = (Boolean) value;
        return emitflagjob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean it = this.value;
        this.viewModel.lifetimeState.setValue(Boolean.valueOf(it));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // A null or non-Boolean argument throws here, before any job is created or the state is
        // touched.
        boolean toBoolean = ((Boolean) object).booleanValue();
        EmitFlagJob emitflagjob = (EmitFlagJob) create(toBoolean, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        emitflagjob.invokeSuspend(unit);
        return unit;
    }
}
