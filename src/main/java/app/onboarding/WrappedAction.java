/*
 * Calls the stored action exactly once and returns Unit. Every branch of the switch does the same
 * thing, so kind has no effect on the result. Any exception from the action reaches the caller.
 */
package app.onboarding;

import kotlin.jvm.functions.Function0;

public final class WrappedAction implements Function0 {

    /**
     * Every value, including ones outside 0 to 5, takes a branch that calls the action.
     */
    public final int kind;
    public final Function0 action;

    public WrappedAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                action.invoke();
                break;
            case 1:
                action.invoke();
                break;
            case 2:
                action.invoke();
                break;
            case 3:
                action.invoke();
                break;
            case 4:
                action.invoke();
                break;
            case 5:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
