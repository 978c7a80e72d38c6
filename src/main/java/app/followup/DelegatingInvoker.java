/*
 * Zero-argument callback that runs the wrapped action once per call and returns Unit.INSTANCE. The
 * switch has cases 0 through 28 plus a default, and every branch does the same two steps, so kind
 * has no effect on behaviour here.
 */
package app.followup;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DelegatingInvoker implements Function0 {
    /**
     * Any int is accepted, including negatives and values above 28. Those reach the default
     * branch, which behaves like every listed case.
     */
    public final int kind;
    /**
     * Called directly on the invoking thread. An exception it throws propagates out of invoke, and
     * no Unit.INSTANCE is returned.
     */
    public final Function0 action;

    public DelegatingInvoker(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * Because each branch is identical, giving one kind its own behaviour means editing only that
     * case. For example, kind 5 and kind 99 currently run the same code.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:

                this.action.invoke();
                return Unit.INSTANCE;
            default:

                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
