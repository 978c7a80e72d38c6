/*
 * Holds one set of AppHelpers.OnboardingScreen arguments for the Compose runtime. When invoked
 * with a Composer, it composes the screen again with those stored view models and the flag,
 * forcing the call past skipping.
 */
package navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.helpers.AppHelpers;
import app.journal.MainScreenViewModel;
import app.journal.ReflectionViewModel;
import app.onboarding.OnboardingViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of AppHelpers.OnboardingScreen: composes it again with the arguments it was given.
 */
public final class OnboardingScreenRestart implements Function2 {

    public final MainScreenViewModel mainScreenViewModel;
    public final OnboardingViewModel onboardingViewModel;
    /**
     * May be null. It is passed on to OnboardingScreen as it is.
     */
    public final ReflectionViewModel sessionViewModel;
    public final boolean useSessionViewModel;
    /**
     * The changed bitmask from the original OnboardingScreen call.
     */
    public final int changed;

    public OnboardingScreenRestart(MainScreenViewModel mainScreenViewModel, OnboardingViewModel onboardingViewModel,
                                   ReflectionViewModel sessionViewModel, boolean useSessionViewModel, int changed) {
        this.mainScreenViewModel = mainScreenViewModel;
        this.onboardingViewModel = onboardingViewModel;
        this.sessionViewModel = sessionViewModel;
        this.useSessionViewModel = useSessionViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument is always a Composer, cast from the untyped Function2 signature. The
        // second argument is not read.
        Composer composer = (Composer) first;
        // Setting bit 0 through changed | 1 forces OnboardingScreen to recompose rather than skip,
        // and updateChangedFlags adapts the other bits for the restart.
        AppHelpers.OnboardingScreen(mainScreenViewModel, onboardingViewModel, sessionViewModel, useSessionViewModel,
                composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
