/*
 * Two-argument adapter whose kind picks which screen function receives the four stored values, the
 * p_2 and a b_2.C result. Kind 0 passes them to ComposeHelpers.HomeScreen, kind 1 to
 * ComposeHelpers.AnswerCard, and any other kind to SheetsKt.ActionSheet. The field names do not
 * match every use: in kind 1, title, onEnd and state carry strings. Each cast must match what the
 * creating constructor stored.
 */
package app.followup;

import B7.d_2;
import S.k3_2;
import V.b_2;
import V.p_2;
import app.sheets.SheetsKt;
import app.ui3.ComposeHelpers;
import kotlin.jvm.functions.Function0;
import n7.Unit;

public final class MultiCallbackBinder implements d_2 {
    public final int kind;
    public final Object onStart;
    public final Object title;
    public final Object onEnd;
    public final Object state;

    /**
     * Lets the caller choose kind directly. Each value passed must have the type that its kind's
     * branch casts to, or invoke throws ClassCastException.
     */
    public MultiCallbackBinder(Object onStart, Object title, Object onEnd, Object state, int i, int kind) {
        this.kind = kind;
        this.onStart = onStart;
        this.title = title;
        this.onEnd = onEnd;
        this.state = state;
    }
    /**
     * Fixes kind at 2, which reaches the default branch. It takes the arguments in the order
     * ActionSheet expects: onStart, then the k3_2 state, then title and onEnd.
     */
    public MultiCallbackBinder(Function0 onStart, k3_2 state, Function0 title, Function0 onEnd, int i) {
        this.kind = 2;
        this.onStart = onStart;
        this.state = state;
        this.title = title;
        this.onEnd = onEnd;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                p_2 composer = (p_2) o1;
                ((Integer) o2).intValue();
                // 0 | 1 is 1, so b_2.C gets 1 for kinds 0 and 1, while the default branch uses 7.
                int i = 0 | 1;
                Function0 stateAction = (Function0) this.state;
                Function0 endAction = (Function0) this.onEnd;
                ComposeHelpers.HomeScreen((Function0) this.onStart, (Function0) this.title, endAction, stateAction, composer, b_2.C(i));
                return Unit.a;
            case 1:
                p_2 composer2 = (p_2) o1;
                ((Integer) o2).intValue();
                int i2 = 0 | 1;
                String stateText = (String) this.state;
                String endText = (String) this.onEnd;
                // AnswerCard takes onStart as an h0.p_2 and the other three values as Strings, in
                // field order: title, onEnd, state.
                ComposeHelpers.AnswerCard((h0.p_2) this.onStart, (String) this.title, endText, stateText, composer2, b_2.C(i2));
                return Unit.a;
            default:
                p_2 composer3 = (p_2) o1;
                ((Integer) o2).intValue();
                // The constant 7 replaces the 0 | 1 used by the other two branches.
                int i3 =  7;
                Function0 onEndAction = (Function0) this.onEnd;
                SheetsKt.ActionSheet((Function0) this.onStart, (k3_2) this.state, (Function0) this.title, onEndAction, composer3, b_2.C(i3));
                return Unit.a;
        }
    }
}
