/*
 * Composable content that renders TextCompose.StyledText with the stored modifier, text and color,
 * passing defaultFlags unchanged.
 */
package app.ui;

import app.text.TextCompose;

public final class TextInvoker implements B7.d_2 {
    public final h0.p_2 modifier;
    public final String text;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    public TextInvoker(h0.p_2 modifier, String text, long color,
                       int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        V.p_2 composer = (V.p_2) a;
        // Bit 0x1 is set on changedFlags before V.b_2.C, so 6 becomes 7 and 7 stays 7.
        int _changed = V.b_2.C(changedFlags | 0x1);
        TextCompose.StyledText(modifier, text, color, composer, _changed, defaultFlags);
        return n7.C_2.a;
    }
}
