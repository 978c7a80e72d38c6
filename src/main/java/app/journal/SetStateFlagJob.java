package app.journal;

/**
 * Mirrors each Boolean into isLoadingState with setValue. Each value runs on its own instance from
 * b.
 */
public final class SetStateFlagJob extends t7.i implements B7.d_2 {
    public boolean isLoading;
    public final ReflectionViewModel viewModel;

    public SetStateFlagJob(ReflectionViewModel reflectionViewModel, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = reflectionViewModel;
    }

    @Override
    public final r7.d_2 b(Object value, r7.d_2 continuation) {
        SetStateFlagJob setstateflagjob = new SetStateFlagJob(this.viewModel, continuation);
        // A null value fails unboxing with NullPointerException, so isLoadingState never receives
        // null from here.
        setstateflagjob.isLoading = (Boolean) value;
        return setstateflagjob;
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        boolean isLoading = this.isLoading;
        this.viewModel.isLoadingState.setValue(Boolean.valueOf(isLoading));
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // The argument must be a non-null Boolean, or the unbox throws before b runs.
        boolean toBoolean = ((Boolean) object).booleanValue();
        SetStateFlagJob setstateflagjob = (SetStateFlagJob) b(toBoolean, (r7.d_2) continuation);
        n7.C_2 unit = n7.C_2.a;
        setstateflagjob.g(unit);
        return unit;
    }
}
