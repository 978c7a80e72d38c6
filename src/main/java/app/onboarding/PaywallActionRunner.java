/*
 * Zero-argument action whose kind picks what runs when it fires. One branch refreshes the paywall
 * and reloads offers, and one copies four remote-config values into the owner's paywall state. The
 * remaining kinds finish onboarding. The owner is the only object touched, so every effect lands
 * on that one view model.
 */
package app.onboarding;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;

import app.remoteconfig.RemoteConfigManager;

public final class PaywallActionRunner implements Function0 {

    /**
     * Fixed at construction, and 2, 3 and every unlisted value lead to the same completeOnboarding
     * call.
     */
    public final int kind;
    public final OnboardingViewModel owner;

    public PaywallActionRunner(OnboardingViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // kind 0 starts PaywallRefreshCoroutine on the owner's scope and reloads offers. kind 1 reapplies
        // paywall settings from remote config. Every other value completes onboarding.
        switch (kind) {
            case 0:
                BuildersKt.launch(ViewModelKt.getViewModelScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaywallRefreshCoroutine(owner, null));
                // Called right after launch returns, so offers start loading without waiting for
                // the refresh coroutine to finish.
                owner.loadOffers();
                break;
            case 1:
                OnboardingViewModel onboardingViewModel = owner;
                RemoteConfigManager remoteConfigManager = onboardingViewModel.remoteConfigManager;
                // paywall_close comes from remote config; Firebase answers 0 when it holds none.
                long longValue = remoteConfigManager.getLong("paywall_close");
                RemoteConfigManager remoteConfigManager2 = onboardingViewModel.remoteConfigManager;
                // skip_paywall is read here but stored last, after the paywall style, the monthly
                // flag and the close delay.
                boolean flag = remoteConfigManager2.getFlag("skip_paywall");
                Boolean bool = Boolean.valueOf(remoteConfigManager2.getFlag("show_new_paywall"));
                onboardingViewModel.showNewPaywall.setValue(bool);
                Boolean bool2 = Boolean.valueOf(remoteConfigManager2.getFlag("show_monthly"));
                onboardingViewModel.showMonthlyPlan.setValue(bool2);
                // closeDelay takes the raw long from paywall_close with no range check.
                onboardingViewModel.closeDelay.setLongValue(longValue);
                Boolean bool3 = Boolean.valueOf(flag);
                onboardingViewModel.skipPaywall.setValue(bool3);
                break;
            case 2:
                owner.completeOnboarding();
                break;
            case 3:
                owner.completeOnboarding();
                break;
            default:
                owner.completeOnboarding();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
