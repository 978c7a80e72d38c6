/*
 * Two-argument adapter with two constructors that fix kind. The h0.p_2 constructor sets 0 and
 * routes to r7.g_2.I, and the ContentViewModel constructor sets 1 and routes to
 * AppUtilsKt.HomeScreen. The shared fields index, state, config and payload are cast back to the
 * types that constructor stored, and each call returns Unit.a.
 */
package app.followup;

import B7.d_2;
import V.b_2;
import V.p_2;
import app.journal.ContentViewModel;
import app.journal.state.PasscodeStatus;
import app.shadowjournal.util.AppUtilsKt;
import kotlin.jvm.functions.Function0;
import n7.Unit;

public final class ParamActionBinder implements d_2 {
    public final int kind;

    /**
     * Any kind other than 0 takes the default branch, so this constructor's value of 1 is what
     * selects HomeScreen.
     */
    public ParamActionBinder(int index, ContentViewModel state, B7.b_2 config, Function0 payload, int i) {
        this.kind = 1;
        this.index = index;
        this.state = state;
        this.config = config;
        this.payload = payload;
    }

    /**
     * This constructor takes index third, and g_2.I receives state, config, index and payload in
     * that same order.
     */
    public ParamActionBinder(h0.p_2 state, PasscodeStatus config, int index, String payload, int i) {
        this.kind = 0;
        this.state = state;
        this.config = config;
        this.index = index;
        this.payload = payload;
    }

    public final int index;
    public final Object state;

    public final Object config;
    public final Object payload;

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                p_2 composer = (p_2) o1;
                ((Integer) o2).intValue();
                // 0 | 1 is 1 in both branches, so b_2.C always receives 1.
                int i = 0 | 1;
                r7.g_2.I((h0.p_2) this.state, (PasscodeStatus) this.config, this.index, (String) this.payload, composer, b_2.C(i));
                return Unit.a;
            default:
                p_2 composer2 = (p_2) o1;
                ((Integer) o2).intValue();
                int i2 = 0 | 1;
                AppUtilsKt.HomeScreen(this.index, (ContentViewModel) this.state, (B7.b_2) this.config, (Function0) this.payload, composer2, b_2.C(i2));
                return Unit.a;
        }
    }
}
