package app.onboarding;

import androidx.lifecycle.S_2;

public final class LoadPaywallCoroutine extends t7.i implements B7.d_2 {

    /**
     * Does no refresh work itself; it only starts PaywallRefreshCoroutine.
     */
    public final OnboardingViewModel viewModel;

    public LoadPaywallCoroutine(OnboardingViewModel viewModel, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final r7.d_2 b(Object obj, r7.d_2 continuation) {
        return new LoadPaywallCoroutine(viewModel, continuation);
    }

    @Override
    public final Object g(Object obj) {
        n7.a_2.f(obj);
        OnboardingViewModel onboardingViewModel = viewModel;
        // Nothing after this launch uses its result, so the body returns right after starting it.
        M7.F_2.y(S_2.h(onboardingViewModel), null, 0, new PaywallRefreshCoroutine(onboardingViewModel, null), 3);
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadPaywallCoroutine create = (LoadPaywallCoroutine) b((M7.D_2) scope, (r7.d_2) continuation);
        n7.C_2 result = n7.C_2.a;
        create.g(result);
        return result;
    }
}
