/*
 * Composable content that renders ComposeUtilsKt.LinearProgressBar with the stored modifier, items
 * and spacing, passing defaultFlags unchanged.
 */
package app.ui;

import java.util.List;

import app.compose.util.ComposeUtilsKt;

public final class ListInvoker implements B7.d_2 {
    public final h0.p_2 modifier;
    public final List items;
    public final float spacing;
    public final int changedFlags;
    public final int defaultFlags;

    public ListInvoker(h0.p_2 modifier, List items, float spacing,
                      int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.items = items;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        V.p_2 composer = (V.p_2) a;
        // Bit 0x1 is set on changedFlags before V.b_2.C, so 4 becomes 5, while an odd value such
        // as 7 stays 7.
        int _changed = V.b_2.C(changedFlags | 0x1);
        ComposeUtilsKt.LinearProgressBar(modifier, items, spacing, composer, _changed, defaultFlags);
        return n7.C_2.a;
    }
}
