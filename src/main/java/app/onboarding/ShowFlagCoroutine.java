package app.onboarding;

public final class ShowFlagCoroutine extends t7.i implements B7.d_2 {

    public boolean visible;
    public final OnboardingViewModel viewModel;

    public ShowFlagCoroutine(OnboardingViewModel viewModel, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final r7.d_2 b(Object obj, r7.d_2 continuation) {
        ShowFlagCoroutine showFlagCoroutine = new ShowFlagCoroutine(viewModel, continuation);
        // Each emission gets its own instance holding the unboxed value.
        showFlagCoroutine.visible = ((Boolean) obj).booleanValue();
        return showFlagCoroutine;
    }

    @Override
    public final Object g(Object obj) {
        n7.a_2.f(obj);
        boolean z = visible;
        P7.b0_2 flowState = viewModel.selectedState;
        // selectedState takes each incoming value, so it tracks the latest emission.
        flowState.k(null, Boolean.valueOf(z));
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Boolean argument throws here, before selectedState changes.
        ShowFlagCoroutine create = (ShowFlagCoroutine) b(Boolean.valueOf(((Boolean) obj).booleanValue()), (r7.d_2) obj2);
        n7.C_2 result = n7.C_2.a;
        create.g(result);
        return result;
    }
}
