/*
 * Composable content that renders ComposeUtilsKt.AnimatedGradientBox with the stored modifier,
 * visible flag, items and spacing, passing defaultFlags unchanged.
 */
package app.ui;

import java.util.List;

import app.compose.util.ComposeUtilsKt;

public final class ListVisibilityInvoker implements B7.d_2 {
    public final h0.p_2 modifier;
    public final boolean visible;
    public final List items;
    public final float spacing;
    public final int changedFlags;
    public final int defaultFlags;

    public ListVisibilityInvoker(h0.p_2 modifier, boolean visible, List items,
                         float spacing, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.visible = visible;
        this.items = items;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        V.p_2 composer = (V.p_2) a;
        // 0x1 is ORed into changedFlags before V.b_2.C, so 0 becomes 1 and 2 becomes 3, while odd
        // values stay as they are.
        int _changed = V.b_2.C(changedFlags | 0x1);
        ComposeUtilsKt.AnimatedGradientBox(modifier, visible, items, spacing, composer, _changed, defaultFlags);
        return n7.C_2.a;
    }
}
