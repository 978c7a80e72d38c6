/*
 * Chooses one of three screens by kind and hands each the same view model and two callbacks. Kind
 * 0 renders PersonalizationRoute, kind 1 renders PremiumScreen, and any other value renders
 * paywallScreen. The second invoke argument is ignored, and the changed-flags word is always 1.
 */
package app.onboarding;

import app.compose.util.ComposeUtilsKt;
import app.onboarding2.OnboardingKt;
import app.premium.PremiumUiKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchedCall implements Function2 {

    public final int kind;
    public final Function0 callback;
    public final Function0 fallback;
    public final OnboardingViewModel owner;

    /**
     * The fourth constructor argument is not stored, and kind comes last.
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
        Composer composer = (Composer) first;
        Composer composer2;
        switch (kind) {
            case 0:
                composer2 = composer;
                ComposeUtilsKt.PersonalizationRoute(owner, callback, fallback, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                composer2 = composer;
                PremiumUiKt.PremiumScreen(owner, callback, fallback, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                // Any kind besides 0 and 1, including negative values, lands here.
                composer2 = composer;
                OnboardingKt.paywallScreen(owner, callback, fallback, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
