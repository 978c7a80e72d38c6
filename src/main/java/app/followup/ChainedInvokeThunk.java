/*
 * Wraps another no-argument callback so that invoking this one runs it once and returns Unit,
 * discarding whatever the wrapped callback returned. The kind field is compared in a switch, but
 * every branch, including the default for values outside 0 to 28, makes the same single call to
 * action, so any int value gives the same result.
 */
package app.followup;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ChainedInvokeThunk implements Function0 {
    /**
     * Selector set at construction; any int is accepted, including negatives, which land in the
     * default branch.
     */
    public final int kind;
    /**
     * Callback run on each invoke; a null here fails with NullPointerException at invoke time, not
     * at construction.
     */
    public final Function0 action;

    /**
     * Argument order is kind first, then action, unlike the other callbacks in this package, which
     * take their captured values first and kind last.
     */
    public ChainedInvokeThunk(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Branches 0 through 28 and the default are identical; each calls action.invoke() exactly
        // once and returns Unit.INSTANCE rather than the action's own result.
        switch (this.kind) {
            case 0: {
                // Any exception thrown by the action propagates out of invoke unchanged, since
                // nothing here catches it.
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 13: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 15: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 19: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 20: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 21: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 22: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 23: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 24: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 25: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 26: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 27: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 28: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            // Reached for kind below 0 or above 28; behaves the same as the numbered cases.
            default: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
