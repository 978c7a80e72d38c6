/*
 * Three shared composable bodies without captured state, selected by kind. Kind 0 builds a
 * modifier chain from h0.m_2.a and the color scheme's n value and passes it to
 * ComposeHelpers.FullSection. Kind 1 does nothing beyond the skip check. Kind 2 shows the text
 * Confirm through S.L2_2.b. Each branch first tests the low two bits of changed, and when they
 * equal 2 and c.x() is true it calls c.N() instead of drawing.
 */
package app.followup;

import V.Composer;
import app.ui3.ComposeHelpers;
import n7.Unit;

// Composable lambda bodies without captured state, shared as singletons
public final class ComposableSingletons implements B7.d_2 {

    /**
     * The three constants fix kind values 0, 1 and 2, and ComposableDefaults wraps LIST_CONTENT,
     * so each kind lives in one shared instance.
     */
    public static final ComposableSingletons LIST_CONTENT = new ComposableSingletons(0);

    public static final ComposableSingletons EMPTY_CONTENT = new ComposableSingletons(1);
    public static final ComposableSingletons CONFIRM_LABEL = new ComposableSingletons(2);
    public final int kind;

    public ComposableSingletons(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer c = (Composer) composer;
                // Example: a changed value of 2 or 6 (low bits 10) with c.x() true takes the skip
                // path; 0, 1 or 3 always draw.
                if ((((Number) changed).intValue() & 3) == 2 && c.x()) {
                    c.N();
                }
                else {
                    h0.p_2 base = h0.m_2.a;
                    S.y_2 colorScheme = (S.y_2) c.k(S.A_2.a);
                    h0.p_2 modifierChain = androidx.compose.foundation.a_2.b(base, colorScheme.n, o0.E_2.a);
                    c.T(1287232744);
                    Object existing = c.H();
                    // create the content lambda once and keep it in the composition
                    if (existing == V.k_2.a) {
                        existing = new MultiLambdaDispatcher(0);
                        c.e0(existing);
                    }
                    B7.b_2 u = (B7.b_2) existing;
                    c.p(false);
                    ComposeHelpers.FullSection(modifierChain, null, null, null, null, null, false, null, u, c, 805306368, 510);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && c.x()) {
                    c.N();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && c.x()) {
                    c.N();
                }
                else {
                    String text = "Confirm";
                    h0.p_2 padded = androidx.compose.foundation.layout.a_2.l(h0.m_2.a, 15, (float) 8.8);
                    long contentColor = ((S.y_2) c.k(S.A_2.a)).n;
                    R0.M_2 style = ((S.l3_2) c.k(S.m3_2.a)).c;
                    long zero = 0L;
                    // The style read from field c of the object returned by c.k(S.m3_2.a) is
                    // replaced by a copy from R0.M_2.a, passing V0.t_2.s and zeros, and only that
                    // copy reaches the label call below.
                    style = R0.M_2.a(style, zero, zero, V0.t_2.s, null, zero, zero, null, null, 0, 16777211);
                    S.L2_2.b(text, padded, contentColor, zero, zero, null, zero, 0, false, 0, 0, null, style, c, 6, 0, 65528);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
