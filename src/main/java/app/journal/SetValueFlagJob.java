package app.journal;

/**
 * Writes each Boolean into flagState with setValue, rather than through k as the flow-backed jobs
 * do.
 */
public final class SetValueFlagJob extends t7.i implements B7.d_2 {
    public boolean value;
    public final ListViewModel viewModel;

    public SetValueFlagJob(ListViewModel listViewModel, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = listViewModel;
    }

    @Override
    public final r7.d_2 b(Object value, r7.d_2 continuation) {
        SetValueFlagJob setvalueflagjob = new SetValueFlagJob(this.viewModel, continuation);
        // Null unboxing throws NullPointerException, and a non-Boolean throws ClassCastException,
        // before flagState is touched.
        setvalueflagjob.value = (Boolean) value;
        return setvalueflagjob;
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        boolean it = this.value;
        this.viewModel.flagState.setValue(Boolean.valueOf(it));
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // A null argument fails here first, before b is ever called.
        boolean toBoolean = ((Boolean) object).booleanValue();
        SetValueFlagJob setvalueflagjob = (SetValueFlagJob) b(toBoolean, (r7.d_2) continuation);
        n7.C_2 unit = n7.C_2.a;
        setvalueflagjob.g(unit);
        return unit;
    }
}
