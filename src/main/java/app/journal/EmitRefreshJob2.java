/*
 * Writes a Boolean into the flow returned by ReflectionViewModel.getTrackingFlow. The flow is
 * fetched through the getter on each run rather than held by the job. create keeps the view model
 * and the new value, and invoke runs invokeSuspend immediately, returning Unit once the write is
 * done.
 */
package app.journal;

public final class EmitRefreshJob2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean value;
    public final ReflectionViewModel viewModel;

    public EmitRefreshJob2(ReflectionViewModel reflectionViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = reflectionViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        EmitRefreshJob2 refreshjob2 = new EmitRefreshJob2(this.viewModel, continuation);
        // Auto-unboxing here means a null value throws NullPointerException inside create.
        refreshjob2.value = (Boolean) value;
        return refreshjob2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        boolean it = this.value;
        this.viewModel.getTrackingFlow().setValue(Boolean.valueOf(it));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        boolean toBoolean = ((Boolean) object).booleanValue();
        EmitRefreshJob2 refreshjob2 = (EmitRefreshJob2) create(toBoolean, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        refreshjob2.invokeSuspend(unit);
        return unit;
    }
}
