package app.journal;

/**
 * Mirrors each Boolean into loadingFlow. One fresh instance per value keeps loading flags from
 * sharing a field.
 */
public final class EmitLoadingJob extends t7.i implements B7.d_2 {
    public boolean value;
    public final MainScreenViewModel viewModel;

    public EmitLoadingJob(MainScreenViewModel mainScreenViewModel, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainScreenViewModel;
    }

    @Override
    public final r7.d_2 b(Object value, r7.d_2 continuation) {
        EmitLoadingJob emitloadingjob = new EmitLoadingJob(this.viewModel, continuation);
        // Auto-unboxing throws NullPointerException for null and ClassCastException for a
        // non-Boolean.
        emitloadingjob.value = (Boolean) value;
        return emitloadingjob;
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        boolean it = this.value;
        this.viewModel.loadingFlow.k(null, Boolean.valueOf(it));
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // Unboxed here and reboxed for b, so null fails at this line first.
        boolean toBoolean = ((Boolean) object).booleanValue();
        EmitLoadingJob emitloadingjob = (EmitLoadingJob) b(toBoolean, (r7.d_2) continuation);
        n7.C_2 unit = n7.C_2.a;
        emitloadingjob.g(unit);
        return unit;
    }
}
