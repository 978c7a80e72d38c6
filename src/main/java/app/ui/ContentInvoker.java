/*
 * Composable content that, unless skipped, calls W1_2.b with a fixed modifier, a shape and colors
 * obtained through composer.k, and a body built from offset and content under a fixed key.
 */
package app.ui;

import S.W1_2;
import S.c2_2;
import S.d2_2;

public final class ContentInvoker implements B7.d_2 {
    public final float offset;
    public final B7.b_2 content;

    public ContentInvoker(float offset, B7.b_2 content) {
        this.offset = offset;
        this.content = content;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        V.p_2 composer = (V.p_2) a;
        int flags = ((Number) b).intValue();
        // Drawing is skipped, and N() runs instead, only when the low two bits of flags equal 2
        // and x() returns true; flags 6 with x() true skips, while flags 5 always draws.
        if ((flags & 0x3) != 0x2 || !composer.x()) {
            h0.p_2 modifier = androidx.compose.foundation.layout.a_2.m(h0.m_2.a, 10, 0.0f, 2);
            S.n_2 shape = W1_2.g(((S.y_2) composer.k(S.A_2.a)).n, composer);
            J.d_2 colors = ((c2_2) composer.k(d2_2.a)).c;
            W1_2.b(modifier, colors, shape, null,
                    d0.e_2.e(1405796057, new ContentBody(this.offset, this.content, 0), composer), composer, 196614);
        } else {
            composer.N();
        }
        return n7.C_2.a;
    }
}
