/*
 * Bundles up to three collaborators, a value and an onResult callback into one no-argument
 * callback whose invoke runs one of three fixed sequences chosen by mode. Each sequence does some
 * work with first and second, then passes a piece of value to onResult. The second constructor
 * always sets mode 2, which lands in the default branch with a Prompt. The first constructor takes
 * mode from its caller, and that mode must match the runtime types it was given, because invoke
 * casts first, second and value accordingly.
 */
package app.followup;

import java.util.Map;

public final class ActionChain implements kotlin.jvm.functions.Function0 {

    public final int mode;
    public final Object first;
    public final Object second;
    public final B7.b_2 onResult;
    public final Object value;

    public ActionChain(Object first, Object second, B7.b_2 onResult, Object value, int variant) {
        this.mode = variant;
        this.first = first;
        this.second = second;
        this.onResult = onResult;
        this.value = value;
    }

    public ActionChain(kotlin.jvm.functions.Function0 function0, B7.b_2 function1, B7.b_2 function12, app.model.Prompt prompt) {
        this.mode = 2;
        this.first = function0;
        this.onResult = function1;
        this.second = function12;
        this.value = prompt;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                H0.S0_2 controller = (H0.S0_2) this.first;
                // Only first may be null here; second and value are cast and dereferenced without
                // a check, so a null in either throws.
                if (controller != null) {
                    ((H0.x0_2) controller).b();
                }
                ((m0.j_2) this.second).f(7);
                app.model.UserTagEntity userTagEntity = ((app.journal.state.UserTagWithHowManyTimesUsed) this.value).userTagEntity;
                this.onResult.invoke(userTagEntity);
                return n7.C_2.a;
            case 1:
                M.p_2 saver = (M.p_2) this.first;
                // The saver's own m field is read out and handed back to its p method together
                // with second, which must be a String in this mode.
                Map values = (Map) saver.m;
                saver.p((java.lang.String) this.second, values);
                java.lang.Integer id = ((app.model.Tag) this.value).id;
                this.onResult.invoke(id);
                return n7.C_2.a;
            default:
                ((kotlin.jvm.functions.Function0) this.first).invoke();
                // In this branch first runs, then onResult gets an empty string, then second gets
                // the Prompt, in that order.
                this.onResult.invoke("");
                ((B7.b_2) this.second).invoke((app.model.Prompt) this.value);
                return n7.C_2.a;
        }
    }
}
