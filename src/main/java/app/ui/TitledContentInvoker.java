/*
 * Composable surface content with two constructors. Mode 0 stores a String title, a B7.b_2 and an
 * action; mode 1 stores a UserTagWithHowManyTimesUsed, a toggle and a remove action. Both branches
 * build the same modifier, shape and colors through c and call W1_2.b. They differ only in the
 * JournalComposeLambda they wrap with d0.e_2.e and the fixed key used.
 */
package app.ui;

import app.followup.JournalComposeLambda;
import app.journal.state.UserTagWithHowManyTimesUsed;

import S.W1_2;
import S.c2_2;
import S.d2_2;

import kotlin.jvm.functions.Function0;

/**
 * Surface content: {@code mode} selects which {@link JournalComposeLambda} is shown.
 */
public final class TitledContentInvoker implements B7.d_2 {

    public final int mode;

    public final Object title;
    /**
     * extra holds a B7.b_2 in mode 0 and a Function0 in mode 1, so its cast in invoke depends on
     * mode.
     */
    public final n7.e_2 extra;
    public final Function0 onAction;

    public TitledContentInvoker(String title, B7.b_2 extra, Function0 onAction) {
        this.mode = 0;
        this.title = title;
        this.extra = extra;
        this.onAction = onAction;
    }

    public TitledContentInvoker(UserTagWithHowManyTimesUsed tagRow, Function0 onRemove, Function0 onToggle) {
        this.mode = 1;
        this.title = tagRow;
        // onToggle goes into extra and onRemove into onAction; the mode 1 branch reads them back
        // in that pairing when it builds JournalComposeLambda.
        this.extra = onToggle;
        this.onAction = onRemove;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        V.p_2 c = (V.p_2) a;
        int bits = ((Number) b).intValue();
        // Skipping needs both conditions: the low two bits equal 2 and x() returns true; bits 2
        // with x() false still draw, and in the skip case N() runs.
        if ((bits & 3) != 2 || !c.x()) {
            switch (mode) {
                case 1: {
                    h0.p_2 m0 = androidx.compose.foundation.layout.a_2.m(h0.m_2.a, 10, 0.0F, 2);
                    S.n_2 shape = W1_2.g(((S.y_2) c.k(S.A_2.a)).n, c);
                    J.d_2 surface = ((c2_2) c.k(d2_2.a)).c;
                    Object tag = title;
                    Function0 onRemove = onAction;
                    Object toggle = extra;
                    W1_2.b(m0, surface, shape, null,
                            d0.e_2.e(603155717,
                                    new JournalComposeLambda((UserTagWithHowManyTimesUsed) tag, onRemove, (Function0) toggle),
                                    c),
                            c, 196614);
                    return n7.C_2.a;
                }
                case 0:
                default: {
                    h0.p_2 m0 = androidx.compose.foundation.layout.a_2.m(h0.m_2.a, 10, 0.0F, 2);
                    S.n_2 shape = W1_2.g(((S.y_2) c.k(S.A_2.a)).n, c);
                    J.d_2 surface = ((c2_2) c.k(d2_2.a)).c;
                    String str = (String) title;
                    B7.b_2 innerContent = (B7.b_2) extra;
                    Function0 onClick = onAction;
                    W1_2.b(m0, surface, shape, null,
                            d0.e_2.e(861130078, new JournalComposeLambda(str, innerContent, onClick, 2), c),
                            c, 196614);
                    return n7.C_2.a;
                }
            }
        }
        c.N();
        return n7.C_2.a;
    }
}
