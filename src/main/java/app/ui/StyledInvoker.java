package app.ui;

import app.helpers.AppHelpers;

/**
 * Calls AppHelpers.HintedTextField with the captured arguments in constructor order, taking the
 * composer from a.
 */
public final class StyledInvoker implements B7.d_2 {
    public final h0.p_2 modifier;
    public final String title;
    public final B7.b_2 icon;
    public final boolean enabled;
    public final String subtitle;
    public final R0.M_2 style;

    public StyledInvoker(h0.p_2 modifier, String title, B7.b_2 icon,
                         boolean enabled, String subtitle, R0.M_2 style, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.icon = icon;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.style = style;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        V.p_2 composer = (V.p_2) a;
        // A fixed 7 is passed to C on every call.
        int _changed = V.b_2.C(7);
        AppHelpers.HintedTextField(modifier, title, icon, enabled, subtitle, style, composer, _changed);
        return n7.C_2.a;
    }
}
