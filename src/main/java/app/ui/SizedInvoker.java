/*
 * Composable content that passes the stored modifier, label, width and height to H3.d_2.a, with
 * defaultFlags forwarded unchanged.
 */
package app.ui;

public final class SizedInvoker implements B7.d_2 {
    public final h0.p_2 modifier;
    public final String label;
    public final long width;
    public final long height;
    public final int changedFlags;
    public final int defaultFlags;

    public SizedInvoker(h0.p_2 modifier, String label, long width,
                        long height, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.label = label;
        this.width = width;
        this.height = height;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        V.p_2 composer = (V.p_2) a;
        // changedFlags gets bit 0x1 set before V.b_2.C; for example, 8 becomes 9 and 9 stays 9.
        int _changed = V.b_2.C(changedFlags | 0x1);
        H3.d_2.a(modifier, label, width, height, composer, _changed, defaultFlags);
        return n7.C_2.a;
    }
}
