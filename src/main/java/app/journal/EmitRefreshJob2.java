package app.journal;

/**
 * Forwards each Boolean to trackingFlow. Every value runs on a new instance rather than this
 * template.
 */
public final class EmitRefreshJob2 extends t7.i implements B7.d_2 {
    public boolean value;
    public final ReflectionViewModel viewModel;

    public EmitRefreshJob2(ReflectionViewModel reflectionViewModel, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = reflectionViewModel;
    }

    @Override
    public final r7.d_2 b(Object value, r7.d_2 continuation) {
        EmitRefreshJob2 refreshjob2 = new EmitRefreshJob2(this.viewModel, continuation);
        // Unboxing makes a null a NullPointerException and a non-Boolean a ClassCastException.
        refreshjob2.value = (Boolean) value;
        return refreshjob2;
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        boolean it = this.value;
        this.viewModel.trackingFlow.k(null, Boolean.valueOf(it));
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // Unboxed once here, then boxed again when passed to b's Object parameter.
        boolean toBoolean = ((Boolean) object).booleanValue();
        EmitRefreshJob2 refreshjob2 = (EmitRefreshJob2) b(toBoolean, (r7.d_2) continuation);
        n7.C_2 unit = n7.C_2.a;
        refreshjob2.g(unit);
        return unit;
    }
}
