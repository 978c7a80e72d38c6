package app.journal;

/**
 * Pushes every received Boolean into enabledFlow. Each value runs on a fresh instance, not on this
 * one.
 */
public final class EmitEnabledJob extends t7.i implements B7.d_2 {
    public boolean value;
    public final HomeViewModel3 viewModel;

    public EmitEnabledJob(HomeViewModel3 homeViewModel3, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel3;
    }

    @Override
    public final r7.d_2 b(Object value, r7.d_2 continuation) {
        EmitEnabledJob emitenabledjob = new EmitEnabledJob(this.viewModel, continuation);
        // Unboxing throws NullPointerException on null and ClassCastException on any non-Boolean.
        emitenabledjob.value = (Boolean) value;
        return emitenabledjob;
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        boolean value = this.value;
        this.viewModel.enabledFlow.k(null, Boolean.valueOf(value));
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // Unboxed here, then boxed again by b's Object parameter before the cast back.
        boolean toBoolean = ((Boolean) object).booleanValue();
        EmitEnabledJob emitenabledjob = (EmitEnabledJob) b(toBoolean, (r7.d_2) continuation);
        n7.C_2 unit = n7.C_2.a;
        emitenabledjob.g(unit);
        return unit;
    }
}
