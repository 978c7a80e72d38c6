/*
 * Composable content that forwards a modifier, label, hint and click handler to one of two H3.d_2
 * functions, picked by mode.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LabeledInvoker implements B7.d_2 {
    public final int mode;
    public final h0.p_2 modifier;
    public final String label;
    public final String hint;
    public final Function0 onClick;

    public LabeledInvoker(h0.p_2 modifier, String label,
                          String hint, Function0 onClick, int changedFlags, int defaultFlags) {
        // mode comes from defaultFlags: 0 selects H3.d_2.b with V.b_2.C(7), and any other value
        // selects H3.d_2.c with V.b_2.C(55).
        this.mode = defaultFlags;
        this.modifier = modifier;
        this.label = label;
        this.hint = hint;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.mode) {
            case 0: {
                V.p_2 composer = (V.p_2) a;
                int _changed = V.b_2.C(7);
                H3.d_2.b(modifier, label, hint, onClick, composer, _changed);
                return n7.C_2.a;
            }
            default: {
                V.p_2 composer = (V.p_2) a;
                int _changed = V.b_2.C(55);
                H3.d_2.c(modifier, label, hint, onClick, composer, _changed);
                return n7.C_2.a;
            }
        }
    }
}
