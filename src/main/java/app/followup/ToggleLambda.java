/*
 * Replays one of three composables, chosen by constructor, with the composer from the first
 * argument. Mode 0 calls PremiumUiKt.ContinueButtonSection, mode 1 calls SettingsToggle.render,
 * and mode 2 calls AppHelpers.ColorSelector. Every branch ORs 1 into flags before
 * updateChangedFlags and returns Unit; the second argument is ignored.
 */
package app.followup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import models.CollectionColorSet;
import app.helpers.AppHelpers;
import app.premium.PremiumUiKt;
import app.settings.SettingsToggle;
import kotlin.jvm.functions.Function0;

/**
 * Three composables share these fields. label is a Function1 in mode 2 and a String in the other
 * modes.
 */
public final class ToggleLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final Object label;
    /**
     * A Function0 in modes 0 and 1, and a models.CollectionColorSet in mode 2.
     */
    public final Object action;
    public final boolean enabled;
    public final int flags;

    public ToggleLambda(Function1 label, CollectionColorSet action, boolean enabled, int flags) {
        this.mode = 2;
        this.label = label;
        this.action = action;
        this.enabled = enabled;
        this.flags = flags;
    }
    public ToggleLambda(String label, boolean enabled, Function0 action, int flags) {
        this.mode = 0;
        this.label = label;
        this.enabled = enabled;
        this.action = action;
        this.flags = flags;
    }
    /**
     * Modes 0 and 1 take the same types and differ only in parameter order. A String first builds
     * mode 0 and a Function0 first builds mode 1, so swapping the first two arguments changes
     * which composable is shown.
     */
    public ToggleLambda(Function0 action, String label, boolean enabled, int flags) {
        this.mode = 1;
        this.action = action;
        this.label = label;
        this.enabled = enabled;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only modes 0 and 1 have cases. Mode 2 falls out of the switch to the ColorSelector call
        // below.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Both case branches pass the mask and composer first, then label, action and
                // enabled.
                PremiumUiKt.ContinueButtonSection(changed, composer, (String) this.label, (Function0) this.action, this.enabled);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;

                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SettingsToggle.render(changed, composer, (String) this.label, (Function0) this.action, this.enabled);
                return Unit.INSTANCE;
            }
        }

        Composer composer = (Composer) p1;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AppHelpers.ColorSelector((Function1) this.label, (CollectionColorSet) this.action, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
