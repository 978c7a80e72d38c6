package app.onboarding;

import state.NewPaywallState;

/**
 * Loads offers only when no lifetime package is known yet; otherwise the body does nothing.
 */
public final class SettingsCheckCoroutine extends t7.i implements B7.d_2 {

    public final NewPaywallState settings;
    public final OnboardingViewModel viewModel;

    public SettingsCheckCoroutine(NewPaywallState settings, OnboardingViewModel viewModel, r7.d_2 continuation) {
        super(2, continuation);
        this.settings = settings;
        this.viewModel = viewModel;
    }

    @Override
    public final r7.d_2 b(Object obj, r7.d_2 continuation) {
        return new SettingsCheckCoroutine(settings, viewModel, continuation);
    }

    @Override
    public final Object g(Object obj) {
        n7.a_2.f(obj);
        if (settings.lifetimePackage == null) {
            viewModel.loadOffers();
        }
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for this continuation and runs its body directly; the scope
        // argument is not kept.
        SettingsCheckCoroutine create = (SettingsCheckCoroutine) b((M7.D_2) scope, (r7.d_2) continuation);
        n7.C_2 result = n7.C_2.a;
        create.g(result);
        return result;
    }
}
