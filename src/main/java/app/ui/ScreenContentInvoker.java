package app.ui;

import K8.D0_2;
import K8.H1_2;

import S.W1_2;
import S.c2_2;
import S.d2_2;

import app.command.NavHostContent;
import app.state.ScreenState;

import kotlin.jvm.functions.Function0;

/**
 * Composable content: mode 0 shows a surface with {@link ScreenStateContent},
 * mode 1 shows {@link NavHostContent}.
 */
public final class ScreenContentInvoker implements B7.d_2 {

    public final int mode;

    // Object-typed fields hold the arguments of either mode
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final boolean flag;

    /**
     * Mode 1 stores vm3 in arg2 and vm2 in arg3, and invoke reads them back in the same crossed
     * order.
     */
    public ScreenContentInvoker(H6.p_2 s, D0_2 cb, H1_2 vm2, T8.F_2 vm3, boolean flag) {
        this.mode = 1;
        this.arg0 = s;
        this.arg1 = cb;
        this.arg2 = vm3;
        this.arg3 = vm2;
        this.flag = flag;
    }

    /**
     * Mode 0 keeps onLongClick in arg3 and enabled in flag.
     */
    public ScreenContentInvoker(ScreenState colors, B7.b_2 content, Function0 onClick,
                                boolean enabled, Function0 onLongClick) {
        this.mode = 0;
        this.arg0 = colors;
        this.arg1 = content;
        this.arg2 = onClick;
        this.flag = enabled;
        this.arg3 = onLongClick;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        V.p_2 c = (V.p_2) a;
        int bits = ((Number) b).intValue();
        // Content is skipped only when the low two bits equal 2 and c.x() returns true. For
        // example, bits 6 with c.x() true skip, while bits 5 always draw.
        if ((bits & 3) != 2 || !c.x()) {
            switch (mode) {
                case 1: {
                    H6.p_2 host = (H6.p_2) arg0;
                    H1_2 vm2 = (H1_2) arg3;
                    D0_2 vm1 = (D0_2) arg1;
                    boolean flg = flag;
                    T8.F_2 vm3 = (T8.F_2) arg2;
                    x3.b_2.e(host, null, null, null,
                            d0.e_2.e(1959195303, new NavHostContent(host, vm1, vm2, vm3, flg), c),
                            c, 24576);
                    return n7.C_2.a;
                }
                case 0:
                // Any mode other than 1 takes this branch.
                default: {
                    h0.p_2 m0 = androidx.compose.foundation.layout.a_2.m(h0.m_2.a, 10, 0.0F, 2);
                    S.n_2 shape = W1_2.g(((S.y_2) c.k(S.A_2.a)).n, c);
                    J.d_2 surface = ((c2_2) c.k(d2_2.a)).c;
                    B7.b_2 dialogContent = (B7.b_2) arg1;
                    W1_2.b(m0, surface, shape, null,
                            d0.e_2.e(-1478556291, new ScreenStateContent((ScreenState) arg0, dialogContent, (Function0) arg2, flag, (Function0) arg3), c),
                            c, 196614);
                    return n7.C_2.a;
                }
            }
        }
        // Reached only on the skip path; no content is emitted then.
        c.N();
        return n7.C_2.a;
    }
}
