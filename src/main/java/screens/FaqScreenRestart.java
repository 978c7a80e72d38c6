/*
 * Re-runs ComposeHelpers.HomeScreen with the four navigation callbacks captured at construction.
 * It does so each time it is invoked with a Composer, passing the changed flags through
 * RecomposeScopeImplKt.updateChangedFlags, as Compose restart lambdas do before calling a
 * composable again.
 */
package screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui3.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the FAQ screen (ComposeHelpers.HomeScreen) with its four callbacks, as
 * app.followup.MultiCallbackBinder kind 0 does (flags 1); that class waits for its ActionSheet kind.
 */
public final class FaqScreenRestart implements Function2<Composer, Integer, Unit> {
    /**
     * The four callbacks are handed to HomeScreen unchanged on every invocation, so a restart
     * draws the screen with the same navigation targets it first had.
     */
    public final Function0<Unit> navToHome;
    public final Function0<Unit> navToSettings;
    public final Function0<Unit> navToSearch;
    public final Function0<Unit> navToPack;

    public FaqScreenRestart(Function0<Unit> navToHome, Function0<Unit> navToSettings, Function0<Unit> navToSearch,
            Function0<Unit> navToPack) {
        this.navToHome = navToHome;
        this.navToSettings = navToSettings;
        this.navToSearch = navToSearch;
        this.navToPack = navToPack;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // The changed value 1 is run through updateChangedFlags rather than passed raw, the form
        // that Compose restart calls use.
        ComposeHelpers.HomeScreen(this.navToHome, this.navToSettings, this.navToSearch, this.navToPack, composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
