package app.followup;

import kotlin.jvm.functions.Function0;
import n7.Unit;

/**
 * Every kind, including negative values and values above 28, invokes the same action once and
 * returns Unit. kind has no effect on behaviour.
 */
public final class DelegatingInvoker implements Function0 {
    public final int kind;
    public final Function0 action;

    public DelegatingInvoker(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // All branches are identical, so a new case matters only if its body differs. A null
        // action throws NullPointerException on every path.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.a;
            case 1:
                this.action.invoke();
                return Unit.a;
            case 2:
                this.action.invoke();
                return Unit.a;
            case 3:
                this.action.invoke();
                return Unit.a;
            case 4:
                this.action.invoke();
                return Unit.a;
            case 5:
                this.action.invoke();
                return Unit.a;
            case 6:
                this.action.invoke();
                return Unit.a;
            case 7:
                this.action.invoke();
                return Unit.a;
            case 8:
                this.action.invoke();
                return Unit.a;
            case 9:
                this.action.invoke();
                return Unit.a;
            case 10:
                this.action.invoke();
                return Unit.a;
            case 11:
                this.action.invoke();
                return Unit.a;
            case 12:
                this.action.invoke();
                return Unit.a;
            case 13:
                this.action.invoke();
                return Unit.a;
            case 14:
                this.action.invoke();
                return Unit.a;
            case 15:
                this.action.invoke();
                return Unit.a;
            case 16:
                this.action.invoke();
                return Unit.a;
            case 17:
                this.action.invoke();
                return Unit.a;
            case 18:
                this.action.invoke();
                return Unit.a;
            case 19:
                this.action.invoke();
                return Unit.a;
            case 20:
                this.action.invoke();
                return Unit.a;
            case 21:
                this.action.invoke();
                return Unit.a;
            case 22:
                this.action.invoke();
                return Unit.a;
            case 23:
                this.action.invoke();
                return Unit.a;
            case 24:
                this.action.invoke();
                return Unit.a;
            case 25:
                this.action.invoke();
                return Unit.a;
            case 26:
                this.action.invoke();
                return Unit.a;
            case 27:
                this.action.invoke();
                return Unit.a;
            case 28:

                this.action.invoke();
                return Unit.a;
            default:

                // Catches every kind outside 0 to 28, and still invokes action.
                this.action.invoke();
                return Unit.a;
        }
    }
}
