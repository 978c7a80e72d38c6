/*
 * Copies each Boolean it receives into enabledFlow of the captured HomeViewModel3. The view model
 * is fixed at construction and handed to every job that create makes, while the Boolean is stored
 * per job. invoke calls create and then invokeSuspend directly, so the write happens synchronously
 * inside invoke.
 */
package app.journal;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class EmitEnabledJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;
    public final HomeViewModel3 viewModel;

    public EmitEnabledJob(HomeViewModel3 homeViewModel3, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel3;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        EmitEnabledJob emitenabledjob = new EmitEnabledJob(this.viewModel, continuation);
        emitenabledjob.value = (Boolean) value;
        return emitenabledjob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Reads the field set by create. A job built by the constructor alone still holds the
        // default false here.
        boolean value = this.value;
        this.viewModel.enabledFlow.setValue(Boolean.valueOf(value));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        boolean toBoolean = ((Boolean) object).booleanValue();
        EmitEnabledJob emitenabledjob = (EmitEnabledJob) create(toBoolean, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        emitenabledjob.invokeSuspend(unit);
        return unit;
    }
}
