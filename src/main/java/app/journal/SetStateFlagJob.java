/*
 * Sets the Boolean held by ReflectionViewModel.isLoadingState from a Boolean argument. create
 * binds the value to a new job that shares the view model. invokeSuspend fetches the state holder
 * through isLoadingState at run time and writes to it. invoke performs both steps in sequence and
 * returns Unit after the write.
 */
package app.journal;

public final class SetStateFlagJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean isLoading;
    public final ReflectionViewModel viewModel;

    public SetStateFlagJob(ReflectionViewModel reflectionViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = reflectionViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        SetStateFlagJob setstateflagjob = new SetStateFlagJob(this.viewModel, continuation);
        setstateflagjob.isLoading = (Boolean) value;
        return setstateflagjob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Only a failed Result would throw here, and invoke passes Unit.
        kotlin.ResultKt.throwOnFailure(result);
        boolean isLoading = this.isLoading;
        this.viewModel.isLoadingState().setValue(Boolean.valueOf(isLoading));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        boolean toBoolean = ((Boolean) object).booleanValue();
        SetStateFlagJob setstateflagjob = (SetStateFlagJob) create(toBoolean, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setstateflagjob.invokeSuspend(unit);
        return unit;
    }
}
