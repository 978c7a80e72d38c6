package app.followup;

/**
 * Both kind values run the same steps in the same order: clear the message with an empty string,
 * call a() on the controller if any, then m0.i.a on the dialog state.
 */
public final class DismissAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final B7.b_2 onMessage;
    public final H0.S0_2 onCancel;
    public final m0.i dialogState;

    public DismissAction(B7.b_2 function1, H0.S0_2 onCancel, m0.i dialogState, int variant) {
        this.kind = variant;
        this.onMessage = function1;
        this.onCancel = onCancel;
        this.dialogState = dialogState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onMessage.invoke("");
                H0.S0_2 controller = this.onCancel;
                // onCancel may be null; a non-null value is cast to H0.x0_2.
                if (controller != null) {
                    ((H0.x0_2) controller).a();
                }
                m0.i.a(this.dialogState);
                return n7.C_2.a;
            default:
                this.onMessage.invoke("");
                H0.S0_2 controller2 = this.onCancel;
                if (controller2 != null) {
                    ((H0.x0_2) controller2).a();
                }
                m0.i.a(this.dialogState);
                return n7.C_2.a;
        }
    }
}
