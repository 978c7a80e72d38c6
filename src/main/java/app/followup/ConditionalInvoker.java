/*
 * Runs the stored action only when skip is false, and returns Unit.INSTANCE in both cases, so
 * callers cannot tell from the result whether the action ran.
 */
package app.followup;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConditionalInvoker implements Function0 {

    public ConditionalInvoker(Function0 action, boolean skip) {
        this.skip = skip;
        this.action = action;
    }

    public final boolean skip;
    public final Function0 action;

    @Override
    public final Object invoke() {
        if (!this.skip) {
            ((Function0) this.action).invoke();
        }
        return Unit.INSTANCE;
    }
}
