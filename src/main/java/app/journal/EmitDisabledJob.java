package app.journal;

/**
 * Forwards each Boolean to disabledFlow. Each value is handled by a separate instance created in
 * b.
 */
public final class EmitDisabledJob extends t7.i implements B7.d_2 {
    public boolean value;
    public final MainScreenViewModel viewModel;

    public EmitDisabledJob(MainScreenViewModel mainScreenViewModel, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainScreenViewModel;
    }

    @Override
    public final r7.d_2 b(Object value, r7.d_2 continuation) {
        EmitDisabledJob emitdisabledjob = new EmitDisabledJob(this.viewModel, continuation);
        // Unboxing makes null a NullPointerException, so disabledFlow only ever receives true or
        // false from this job.
        emitdisabledjob.value = (Boolean) value;
        return emitdisabledjob;
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        boolean it = this.value;
        this.viewModel.disabledFlow.k(null, Boolean.valueOf(it));
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // The boolean is boxed again when passed to b, which takes an Object.
        boolean toBoolean = ((Boolean) object).booleanValue();
        EmitDisabledJob emitdisabledjob = (EmitDisabledJob) b(toBoolean, (r7.d_2) continuation);
        n7.C_2 unit = n7.C_2.a;
        emitdisabledjob.g(unit);
        return unit;
    }
}
