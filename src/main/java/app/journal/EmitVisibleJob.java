/*
 * Publishes a Boolean to visibleFlow on a MainScreenViewModel. invoke unboxes the argument, create
 * builds a job that shares the view model and holds the value, and invokeSuspend sets the flow.
 * All three steps run within the one invoke call, with no suspension point between receiving and
 * storing the value.
 */
package app.journal;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class EmitVisibleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;
    public final MainScreenViewModel viewModel;

    public EmitVisibleJob(MainScreenViewModel mainScreenViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainScreenViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        EmitVisibleJob visiblejob = new EmitVisibleJob(this.viewModel, continuation);
        visiblejob.value = (Boolean) value;
        return visiblejob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean it = this.value;
        this.viewModel.visibleFlow.setValue(Boolean.valueOf(it));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // The boolean is reboxed when passed to create, which unboxes it again into the new job's
        // field.
        boolean toBoolean = ((Boolean) object).booleanValue();
        EmitVisibleJob visiblejob = (EmitVisibleJob) create(toBoolean, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        visiblejob.invokeSuspend(unit);
        return unit;
    }
}
