package app.onboarding;

public final class EnabledFlagCoroutine extends t7.i implements B7.d_2 {

    public boolean enabled;
    public final OnboardingViewModel viewModel;

    public EnabledFlagCoroutine(OnboardingViewModel viewModel, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final r7.d_2 b(Object obj, r7.d_2 continuation) {
        EnabledFlagCoroutine enabledFlagCoroutine = new EnabledFlagCoroutine(viewModel, continuation);
        // Each received value is unboxed into its own instance, so concurrent runs do not share
        // it.
        enabledFlagCoroutine.enabled = ((Boolean) obj).booleanValue();
        return enabledFlagCoroutine;
    }

    @Override
    public final Object g(Object obj) {
        n7.a_2.f(obj);
        boolean z = enabled;
        P7.b0_2 flowState = viewModel.isDismissed;
        // isDismissed takes every incoming value, true and false alike.
        flowState.k(null, Boolean.valueOf(z));
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Boolean argument throws here, before any state is written.
        EnabledFlagCoroutine create = (EnabledFlagCoroutine) b(Boolean.valueOf(((Boolean) obj).booleanValue()), (r7.d_2) obj2);
        n7.C_2 result = n7.C_2.a;
        create.g(result);
        return result;
    }
}
