/*
 * Two-argument adapter that forwards the stored h0.p_2, weight, enabled flag, flags and duration,
 * plus the p_2, to one target. Kind 0 calls r7.g_2.L and any other kind calls r7.g_2.J; both
 * return Unit.a.
 */
package app.followup;

import B7.d_2;
import V.b_2;
import V.p_2;
import n7.Unit;

public final class ParamBinder implements d_2 {
    public final int kind;

    /**
     * kind is used as given: 0 selects g_2.L, and every other value, negatives included, selects
     * g_2.J.
     */
    public ParamBinder(h0.p_2 state, float weight, boolean enabled, int flags, long duration, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.weight = weight;
        this.enabled = enabled;
        this.flags = flags;
        this.duration = duration;
    }

    public final h0.p_2 state;
    public final float weight;
    public final boolean enabled;
    public final int flags;
    public final long duration;

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                p_2 composer = (p_2) o1;
                ((Integer) o2).intValue();
                // The two branches differ in their b_2.C input: 48 | 1 is 49 here, against 0 | 1 =
                // 1 in the default branch.
                int i = 48 | 1;
                r7.g_2.L(this.state, this.weight, this.enabled, this.flags, this.duration, composer, b_2.C(i));
                return Unit.a;
            default:
                p_2 composer2 = (p_2) o1;
                ((Integer) o2).intValue();
                int i2 = 0 | 1;
                r7.g_2.J(this.state, this.weight, this.enabled, this.flags, this.duration, composer2, b_2.C(i2));
                return Unit.a;
        }
    }
}
