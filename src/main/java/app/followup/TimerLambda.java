/*
 * Replays one of two composables with the composer from the first argument. The two-argument
 * constructor builds mode 0, which passes a Function0 to BaseDao.ThankYouMessage. The
 * three-argument constructor builds mode 1, which passes a JournalEntryWithPrompt to
 * AppUtilsKt.PromptItem.
 */
package app.followup;

import app.entry.JournalEntryWithPrompt;
import app.shadowjournal.util.AppUtilsKt;
import app.shadowjournal.util.BaseDao;
import kotlin.jvm.functions.Function0;

public final class TimerLambda implements B7.d_2 {
    public final int mode;
    public final Object action;
    /**
     * flags has two roles. In mode 0 it is ORed with 1 to form the mask. In mode 1 it goes to
     * PromptItem as its own first argument, and the mask is built from 1 alone.
     */
    public final int flags;

    public TimerLambda(int flags, Function0 action) {
        this.mode = 0;
        this.action = action;
        this.flags = flags;
    }
    public TimerLambda(int flags, JournalEntryWithPrompt action, int i) {
        this.mode = 1;
        this.flags = flags;
        this.action = action;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                V.p_2 composer = (V.p_2) p1;
                int changed = V.b_2.C(this.flags | 1);
                BaseDao.ThankYouMessage((Function0) this.action, composer, changed);
                return n7.C_2.a;
            }
            default: {
                V.p_2 composer = (V.p_2) p1;
                int changed = V.b_2.C(1);

                AppUtilsKt.PromptItem(this.flags, (JournalEntryWithPrompt) this.action, composer, changed);
                return n7.C_2.a;
            }
        }
    }
}
