/*
 * Forwards a Boolean into the view model's disabledFlow. invoke unboxes its first argument, create
 * copies it into a fresh job that shares the same view model, and invokeSuspend then writes it.
 * The job runs to the end without suspending, so the flow holds the new value by the time invoke
 * returns Unit.
 */
package app.journal;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class EmitDisabledJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;
    public final MainScreenViewModel viewModel;

    public EmitDisabledJob(MainScreenViewModel mainScreenViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainScreenViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        EmitDisabledJob emitdisabledjob = new EmitDisabledJob(this.viewModel, continuation);
        emitdisabledjob.value = (Boolean) value;
        return emitdisabledjob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only when handed a failed Result. invoke passes Unit, so the check passes on
        // that path.
        ResultKt.throwOnFailure(result);
        boolean it = this.value;
        this.viewModel.disabledFlow.setValue(Boolean.valueOf(it));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        boolean toBoolean = ((Boolean) object).booleanValue();
        EmitDisabledJob emitdisabledjob = (EmitDisabledJob) create(toBoolean, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        emitdisabledjob.invokeSuspend(unit);
        return unit;
    }
}
