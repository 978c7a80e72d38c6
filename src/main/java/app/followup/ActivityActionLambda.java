/*
 * Replays one of two composable calls with the composer taken from the first argument. Mode 0
 * draws ChannelFactory.StatusIndicator for the stored target, and any other mode calls
 * applySystemBarStyle on the stored MainActivity. flag is passed through unchanged in both cases,
 * and the second argument is ignored.
 */
package app.followup;

import app.shadowjournal.util.ChannelFactory;
import storeline.ardal.core.MainActivity;

public final class ActivityActionLambda implements B7.d_2 {
    public final int mode;
    public final Object target;
    public final boolean flag;

    /**
     * mode must match the type of target: any value other than 0 requires a MainActivity, because
     * the default branch casts to that type.
     */
    public ActivityActionLambda(int i, int mode, Object target, boolean flag) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        n7.C_2 unit = n7.C_2.a;
        V.p_2 composer = (V.p_2) p1;
        switch (this.mode) {
            case 0: {
                int changed = V.b_2.C(1);
                ChannelFactory.StatusIndicator((h0.p_2) this.target, this.flag, composer, changed);
                return unit;
            }
            default: {
                int initialState = MainActivity.INITIAL_STATE;
                int changed = V.b_2.C(1);
                ((MainActivity) this.target).applySystemBarStyle(this.flag, composer, changed);
                return unit;
            }
        }

    }
}
