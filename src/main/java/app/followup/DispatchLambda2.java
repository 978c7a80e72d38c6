/*
 * Holds the arguments of one of three composable calls, chosen by which constructor built it, and
 * replays that call with the composer from the first argument. Mode 0 shows
 * PasscodeUi.PasscodeScreen, mode 1 calls ActionButton.render for a CollectionEvent, and mode 2
 * calls ChannelFactory.ActionRow. Because target, flag and action are shared across the modes,
 * their types depend on mode. The second argument is ignored.
 */
package app.followup;

import app.journal.PasscodeViewModel;
import app.journal.ui.PasscodeUi;
import app.model.CollectionEvent;
import app.shadowjournal.util.ChannelFactory;
import app.widget.ActionButton;
import kotlin.jvm.functions.Function0;

public final class DispatchLambda2 implements B7.d_2 {
    public final int mode;
    public final Object target;
    public final boolean flag;
    /**
     * Holds a Function0 in modes 0 and 2, and a CollectionEvent in mode 1.
     */
    public final Object action;

    public DispatchLambda2(h0.p_2 target, boolean flag, Function0 action, int i) {
        this.mode = 2;
        this.target = target;
        this.flag = flag;
        this.action = action;
    }
    public DispatchLambda2(Function0 action, PasscodeViewModel target, boolean flag, int i) {
        this.mode = 0;
        this.action = action;
        this.target = target;
        this.flag = flag;
    }
    public DispatchLambda2(CollectionEvent action, boolean flag, B7.b_2 target, int i) {
        this.mode = 1;
        this.action = action;
        this.flag = flag;
        this.target = target;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the constructors set mode, to 0, 1 or 2, so the default branch serves mode 2.
        switch (this.mode) {
            case 0: {
                V.p_2 composer = (V.p_2) p1;
                int changed = V.b_2.C(1);

                PasscodeUi.PasscodeScreen((Function0) this.action, (PasscodeViewModel) this.target, this.flag, composer, changed);
                return n7.C_2.a;
            }
            case 1: {
                V.p_2 composer = (V.p_2) p1;
                int changed = V.b_2.C(1);
                boolean $isRefreshing = this.flag;
                B7.b_2 $updateAppState = (B7.b_2) this.target;
                CollectionEvent $event = (CollectionEvent) this.action;
                ActionButton.render($event, $isRefreshing, $updateAppState, composer, changed);
                return n7.C_2.a;
            }
            default: {
                V.p_2 composer = (V.p_2) p1;

                int changed = V.b_2.C(1);
                boolean $shouldShowLetters = this.flag;
                Function0 $onLoadMore = (Function0) this.action;
                // ActionRow takes the mask and composer first, then target, action and flag. The
                // other two calls put composer and mask last.
                ChannelFactory.ActionRow(changed, composer, (h0.p_2) this.target, $onLoadMore, $shouldShowLetters);
                return n7.C_2.a;
            }
        }
    }
}
