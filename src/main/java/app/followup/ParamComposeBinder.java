/*
 * Two-argument adapter whose constructor arity fixes kind. The three-argument form sets 0 and
 * calls r7.g_2.K, and the two-argument form sets 1 and calls OnboardingKt.featureList. Both return
 * Unit.a.
 */
package app.followup;

import B7.d_2;
import V.b_2;
import V.p_2;
import app.onboarding2.OnboardingKt;
import n7.Unit;

public final class ParamComposeBinder implements d_2 {
    public final int kind;

    public ParamComposeBinder(h0.p_2 state, int flags, int i) {
        this.kind = 0;
        this.state = state;
        this.flags = flags;
    }

    public ParamComposeBinder(h0.p_2 state, int flags) {
        this.kind = 1;
        this.state = state;
        this.flags = flags;
    }

    public final h0.p_2 state;
    public final int flags;

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                p_2 composer = (p_2) o1;
                ((Integer) o2).intValue();
                // flags goes to g_2.K as a plain first argument, b_2.C gets the constant 49 (48 |
                // 1), and the state comes last.
                r7.g_2.K(this.flags, b_2.C(48 | 1), composer, this.state);
                return Unit.a;
            default:
                p_2 composer2 = (p_2) o1;
                ((Integer) o2).intValue();
                // Here flags is folded into the b_2.C input with bit 0 set; for example, 4 becomes
                // 5.
                OnboardingKt.featureList(this.state, composer2, b_2.C(this.flags | 1));
                return Unit.a;
        }
    }
}
