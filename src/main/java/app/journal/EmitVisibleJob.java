package app.journal;

public final class EmitVisibleJob extends t7.i implements B7.d_2 {
    public boolean value;
    public final MainScreenViewModel viewModel;

    public EmitVisibleJob(MainScreenViewModel mainScreenViewModel, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainScreenViewModel;
    }

    @Override
    public final r7.d_2 b(Object value, r7.d_2 continuation) {
        EmitVisibleJob visiblejob = new EmitVisibleJob(this.viewModel, continuation);
        visiblejob.value = (Boolean) value;
        return visiblejob;
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        boolean it = this.value;
        this.viewModel.visibleFlow.k(null, Boolean.valueOf(it));
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        boolean toBoolean = ((Boolean) object).booleanValue();
        EmitVisibleJob visiblejob = (EmitVisibleJob) b(toBoolean, (r7.d_2) continuation);
        n7.C_2 unit = n7.C_2.a;
        visiblejob.g(unit);
        return unit;
    }
}
