package app.onboarding;

import androidx.lifecycle.S_2;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;

import app.config.RemoteConfigManager;

public final class PaywallActionRunner implements Function0 {

    public final int kind;
    public final OnboardingViewModel owner;

    public PaywallActionRunner(OnboardingViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // kind 0 starts PackViewModel on the owner's scope and reloads offers. kind 1 reapplies
        // paywall settings from remote config. Every other value completes onboarding.
        switch (kind) {
            case 0:
                M7.F_2.y(S_2.h(owner), null, 0, new PackViewModel(owner, null), 3);
                owner.loadOffers();
                break;
            case 1:
                OnboardingViewModel onboardingViewModel = owner;
                RemoteConfigManager remoteConfigManager = onboardingViewModel.remoteConfigManager;
                a6.j_2 configStore = remoteConfigManager.remoteConfig.f;
                a6.d_2 configCache = configStore.c;
                a6.f_2 configSnapshot = configCache.c();
                Long l = null;
                Long closeValue;
                // paywall_close is read from the active snapshot first. A missing snapshot or a
                // JSONException counts as absent rather than failing.
                if (configSnapshot != null) {
                    try {
                        closeValue = Long.valueOf(configSnapshot.b.getLong("paywall_close"));
                    } catch (JSONException e) {
                        closeValue = null;
                    }
                } else {
                    closeValue = null;
                }
                long longValue;
                if (closeValue != null) {
                    configStore.a("paywall_close", configCache.c());
                    longValue = closeValue.longValue();
                } else {
                    // Fall back to the default config values
                    a6.f_2 latest = configStore.d.c();
                    if (latest != null) {
                        try {
                            l = Long.valueOf(latest.b.getLong("paywall_close"));
                        } catch (JSONException e3) {
                            l = null;
                        }
                    }
                    if (l != null) {
                        longValue = l.longValue();
                    } else {
                        // When neither snapshot holds a long, the key and expected type are passed
                        // to a6.j_2.b and the timeout becomes 0.
                        a6.j_2.b("paywall_close", "Long");
                        longValue = 0L;
                    }
                }
                RemoteConfigManager remoteConfigManager2 = onboardingViewModel.remoteConfigManager;
                // skip_paywall is read first but applied last, after the other flags and the
                // timeout are set.
                boolean flag = remoteConfigManager2.getFlag("skip_paywall");
                Boolean bool = Boolean.valueOf(remoteConfigManager2.getFlag("show_new_paywall"));
                onboardingViewModel.showNewPaywall.setValue(bool);
                Boolean bool2 = Boolean.valueOf(remoteConfigManager2.getFlag("show_monthly"));
                onboardingViewModel.showMonthly.setValue(bool2);
                onboardingViewModel.timeout.update(longValue);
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
        return n7.C_2.a;
    }
}
