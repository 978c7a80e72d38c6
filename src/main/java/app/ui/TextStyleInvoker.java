/*
 * Composable content that renders ButtonsKt.ColoredButton with the stored modifier, two long color
 * values, click handler and text, passing defaultFlags unchanged.
 */
package app.ui;

import app.buttons.ButtonsKt;

import kotlin.jvm.functions.Function0;

public final class TextStyleInvoker implements B7.d_2 {
    public final h0.p_2 modifier;
    public final long colorA;
    public final long colorB;
    public final Function0 onClick;
    public final String text;
    public final int changedFlags;
    public final int defaultFlags;

    public TextStyleInvoker(h0.p_2 modifier, long colorA, long colorB,
                            Function0 onClick, String text,
                            int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.colorA = colorA;
        this.colorB = colorB;
        this.onClick = onClick;
        this.text = text;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        V.p_2 composer = (V.p_2) a;
        // changedFlags | 0x1 sets the lowest bit before V.b_2.C: 10 becomes 11, and 11 stays 11.
        int _changed = V.b_2.C(changedFlags | 0x1);
        // colorA and colorB keep their order in this call, so swapping the fields swaps the
        // arguments ColoredButton receives.
        ButtonsKt.ColoredButton(modifier, colorA, colorB, onClick, text, composer, _changed, defaultFlags);
        return n7.C_2.a;
    }
}
