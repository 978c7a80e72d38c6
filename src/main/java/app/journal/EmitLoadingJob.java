/*
 * Updates loadingFlow on a MainScreenViewModel with a Boolean. create stores the value on a new
 * job bound to the same view model, and invokeSuspend publishes it after throwOnFailure. invoke
 * runs both steps in sequence, so nothing waits between receiving true or false and the flow
 * holding it.
 */
package app.journal;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class EmitLoadingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;
    public final MainScreenViewModel viewModel;

    public EmitLoadingJob(MainScreenViewModel mainScreenViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainScreenViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        EmitLoadingJob emitloadingjob = new EmitLoadingJob(this.viewModel, continuation);
        emitloadingjob.value = (Boolean) value;
        return emitloadingjob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Boolean.valueOf yields the shared Boolean.TRUE or Boolean.FALSE instance rather than a
        // new object.
        boolean it = this.value;
        this.viewModel.loadingFlow.setValue(Boolean.valueOf(it));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        boolean toBoolean = ((Boolean) object).booleanValue();
        EmitLoadingJob emitloadingjob = (EmitLoadingJob) create(toBoolean, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        emitloadingjob.invokeSuspend(unit);
        return unit;
    }
}
