package app.journal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Writes each Boolean into isPremium with setValue, rather than through k as the flow-backed jobs
 * do.
 */
public final class SetValueFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;
    public final ListViewModel viewModel;

    public SetValueFlagJob(ListViewModel listViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = listViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetValueFlagJob setvalueflagjob = new SetValueFlagJob(this.viewModel, continuation);
        // Null unboxing throws NullPointerException, and a non-Boolean throws ClassCastException,
        // before isPremium is touched.
        setvalueflagjob.value = (Boolean) value;
        return setvalueflagjob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean it = this.value;
        this.viewModel.isPremium.setValue(Boolean.valueOf(it));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // A null argument fails here first, before create is ever called.
        boolean toBoolean = ((Boolean) object).booleanValue();
        SetValueFlagJob setvalueflagjob = (SetValueFlagJob) create(toBoolean, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setvalueflagjob.invokeSuspend(unit);
        return unit;
    }
}
