/*
 * Renders PersonalizationProgress with a stored scale and action when invoked with a Composer, and
 * ignores the second invoke argument.
 */
package app.onboarding;

import app.compose.util.ComposeUtilsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaledCall implements Function2 {

    public final Function0 action;
    public final float scale;

    /**
     * The middle int argument is discarded, and the changed-flags word sent on is always 1.
     */
    public ScaledCall(float scale, int unused, Function0 action) {
        this.action = action;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ComposeUtilsKt.PersonalizationProgress(scale, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
