package app.onboarding;

import app.compose.util.ComposeUtilsKt;
import app.onboarding2.OnboardingKt;
import app.premium.PremiumUiKt;
import kotlin.jvm.functions.Function0;

public final class SwitchedCall implements B7.d_2 {

    public final int kind;
    public final Function0 callback;
    public final Function0 fallback;
    public final OnboardingViewModel owner;

    /**
     * The fourth int is not stored; only kind selects the screen in invoke.
     */
    public SwitchedCall(OnboardingViewModel owner, Function0 callback, Function0 fallback, int unused, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        V.p_2 composer = (V.p_2) first;
        V.p_2 composer2;
        // kind 0 renders PersonalizationRoute and 1 renders PremiumScreen. Any other value,
        // including negatives, falls through to paywallScreen.
        switch (kind) {
            case 0:
                composer2 = composer;
                ComposeUtilsKt.PersonalizationRoute(owner, callback, fallback, composer2, V.b_2.C(1));
                break;
            case 1:
                composer2 = composer;
                PremiumUiKt.PremiumScreen(owner, callback, fallback, composer2, V.b_2.C(1));
                break;
            default:
                composer2 = composer;
                OnboardingKt.paywallScreen(owner, callback, fallback, composer2, V.b_2.C(1));
                break;
        }
        return n7.C_2.a;
    }
}
