package app.followup;

/**
 * Every mode does the same thing: cases 0 through 28 and any other value, negatives included, call
 * action once and return. mode has no visible effect, so any int is accepted.
 */
public final class InvokeWrapper implements kotlin.jvm.functions.Function0 {

    public final int mode;
    public final kotlin.jvm.functions.Function0 action;

    public InvokeWrapper(int i, kotlin.jvm.functions.Function0 function0) {
        this.mode = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // To give one mode its own behaviour, change its case only; values not listed fall through
        // to default.
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return n7.C_2.a;
            case 1:
                this.action.invoke();
                return n7.C_2.a;
            case 2:
                this.action.invoke();
                return n7.C_2.a;
            case 3:
                this.action.invoke();
                return n7.C_2.a;
            case 4:
                this.action.invoke();
                return n7.C_2.a;
            case 5:
                this.action.invoke();
                return n7.C_2.a;
            case 6:
                this.action.invoke();
                return n7.C_2.a;
            case 7:
                this.action.invoke();
                return n7.C_2.a;
            case 8:
                this.action.invoke();
                return n7.C_2.a;
            case 9:
                this.action.invoke();
                return n7.C_2.a;
            case 10:
                this.action.invoke();
                return n7.C_2.a;
            case 11:
                this.action.invoke();
                return n7.C_2.a;
            case 12:
                this.action.invoke();
                return n7.C_2.a;
            case 13:
                this.action.invoke();
                return n7.C_2.a;
            case 14:
                this.action.invoke();
                return n7.C_2.a;
            case 15:
                this.action.invoke();
                return n7.C_2.a;
            case 16:
                this.action.invoke();
                return n7.C_2.a;
            case 17:
                this.action.invoke();
                return n7.C_2.a;
            case 18:
                this.action.invoke();
                return n7.C_2.a;
            case 19:
                this.action.invoke();
                return n7.C_2.a;
            case 20:
                this.action.invoke();
                return n7.C_2.a;
            case 21:
                this.action.invoke();
                return n7.C_2.a;
            case 22:
                this.action.invoke();
                return n7.C_2.a;
            case 23:
                this.action.invoke();
                return n7.C_2.a;
            case 24:
                this.action.invoke();
                return n7.C_2.a;
            case 25:
                this.action.invoke();
                return n7.C_2.a;
            case 26:
                this.action.invoke();
                return n7.C_2.a;
            case 27:
                this.action.invoke();
                return n7.C_2.a;
            case 28:
                this.action.invoke();
                return n7.C_2.a;
            default:
                this.action.invoke();
                return n7.C_2.a;
        }
    }
}
