/*
 * Two constructors fill shared fields for two composables: the first sets mode 0 and stores a List
 * in content, and the second sets mode 1 and stores a ScreenState in modifier and a d0.d_2 in
 * content. invoke casts these fields back according to mode, so what each field holds depends on
 * which constructor ran.
 */
package app.ui;

import java.util.List;

import app.compose.util.ComposeUtilsKt;
import app.section.SectionsKt;
import app.state.ScreenState;

/**
 * Composable content: mode 0 shows the gradient panel, mode 1 the state section.
 */
public final class ListSwitchInvoker implements B7.d_2 {
    /**
     * Only the constructors set mode, to 0 or 1; invoke treats any value other than 0 as mode 1.
     */
    public final int mode;
    public final Object modifier;
    public final boolean flag;
    public final boolean flag2;
    public final Object content;
    public final float weight;

    public ListSwitchInvoker(h0.p_2 modifier, boolean selected, boolean enabled,
                             List items, float weight, int changedFlags) {
        this.mode = 0;
        this.modifier = modifier;
        this.flag = selected;
        this.flag2 = enabled;
        this.content = items;
        this.weight = weight;
    }

    public ListSwitchInvoker(boolean selected, ScreenState state, float fraction,
                             boolean enabled, d0.d_2 content, int defaultFlags) {
        this.mode = 1;
        this.flag = selected;
        this.modifier = state;
        this.weight = fraction;
        this.flag2 = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.mode) {
            case 0: {
                V.p_2 composer = (V.p_2) a;
                // The two branches pass fixed values to V.b_2.C, 196657 here and 24577 below, not
                // any stored flag.
                int _changed = V.b_2.C(196657);
                List items = (List) this.content;
                ComposeUtilsKt.AnimatedGradientPanel((h0.p_2) this.modifier, this.flag, this.flag2, items, this.weight, composer, _changed);
                return n7.C_2.a;
            }
            default: {
                V.p_2 composer = (V.p_2) a;
                int _changed = V.b_2.C(24577);
                d0.d_2 sectionContent = (d0.d_2) this.content;
                SectionsKt.StateSection(this.flag, (ScreenState) this.modifier, this.weight, this.flag2, sectionContent, composer, _changed);
                return n7.C_2.a;
            }
        }
    }
}
