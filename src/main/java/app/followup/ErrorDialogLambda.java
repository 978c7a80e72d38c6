/*
 * Replays one of two BaseDao paywall composables for a stored PaywallViewModel: mode 0 calls
 * PlanOptions and any other mode calls PaywallContent. Both branches OR 1 into flags before
 * passing it to V.b_2.C. For example, flags 0 reaches it as 1, and flags 6 reaches it as 7.
 */
package app.followup;

import app.journal.PaywallViewModel;
import app.shadowjournal.util.BaseDao;

public final class ErrorDialogLambda implements B7.d_2 {
    public final int mode;
    public final PaywallViewModel host;
    public final int flags;

    public ErrorDialogLambda(PaywallViewModel host, int flags, int mode) {
        this.mode = mode;
        this.host = host;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        V.p_2 composer = (V.p_2) p1;
        switch (this.mode) {
            case 0: {
                int changed = V.b_2.C(this.flags | 1);
                BaseDao.PlanOptions(this.host, composer, changed);
                return n7.C_2.a;
            }
            default: {
                int changed = V.b_2.C(this.flags | 1);
                BaseDao.PaywallContent(this.host, composer, changed);
                return n7.C_2.a;
            }
        }
    }
}
