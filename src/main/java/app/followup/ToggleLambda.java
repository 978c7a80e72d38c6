package app.followup;

import app.color.CollectionColorSet;
import app.helpers.AppHelpers;
import app.premium.PremiumUiKt;
import app.settings.SettingsToggle;
import kotlin.jvm.functions.Function0;

/**
 * Three composables share these fields. label is a B7.b_2 in mode 2 and a String in the other
 * modes.
 */
public final class ToggleLambda implements B7.d_2 {
    public final int mode;
    public final Object label;
    public final Object action;
    public final boolean enabled;
    public final int flags;

    public ToggleLambda(B7.b_2 label, CollectionColorSet action, boolean enabled, int flags) {
        this.mode = 2;
        this.label = label;
        this.action = action;
        this.enabled = enabled;
        this.flags = flags;
    }
    /**
     * This constructor and the next take the same types in a different order. The order alone
     * picks mode 0 (ContinueButtonSection) or mode 1 (SettingsToggle).
     */
    public ToggleLambda(String label, boolean enabled, Function0 action, int flags) {
        this.mode = 0;
        this.label = label;
        this.enabled = enabled;
        this.action = action;
        this.flags = flags;
    }
    public ToggleLambda(Function0 action, String label, boolean enabled, int flags) {
        this.mode = 1;
        this.action = action;
        this.label = label;
        this.enabled = enabled;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                V.p_2 composer = (V.p_2) p1;
                int changed = V.b_2.C(this.flags | 1);
                PremiumUiKt.ContinueButtonSection(changed, composer, (String) this.label, (Function0) this.action, this.enabled);
                return n7.C_2.a;
            }
            case 1: {
                V.p_2 composer = (V.p_2) p1;

                int changed = V.b_2.C(this.flags | 1);
                SettingsToggle.render(changed, composer, (String) this.label, (Function0) this.action, this.enabled);
                return n7.C_2.a;
            }
        }

        // Reached for mode 2 and for any other mode not handled above.
        V.p_2 composer = (V.p_2) p1;
        int changed = V.b_2.C(this.flags | 1);
        AppHelpers.ColorSelector((B7.b_2) this.label, (CollectionColorSet) this.action, this.enabled, composer, changed);
        return n7.C_2.a;
    }
}
