/*
 * Builds a dismiss callback that clears the text, hides the software keyboard and drops focus, in
 * that order. Both kind branches run the same three steps, so kind does not change behavior. Only
 * the keyboard controller may be null; onMessage and dialogState are called without a check.
 */
package app.followup;

public final class DismissAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final kotlin.jvm.functions.Function1 onMessage;
    public final androidx.compose.ui.platform.SoftwareKeyboardController onCancel;
    public final androidx.compose.ui.focus.FocusManager dialogState;

    public DismissAction(kotlin.jvm.functions.Function1 function1, androidx.compose.ui.platform.SoftwareKeyboardController onCancel, androidx.compose.ui.focus.FocusManager dialogState, int variant) {
        this.kind = variant;
        this.onMessage = function1;
        this.onCancel = onCancel;
        this.dialogState = dialogState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // An empty string is sent first, so the text is cleared before the keyboard
                // closes.
                this.onMessage.invoke("");
                androidx.compose.ui.platform.SoftwareKeyboardController controller = this.onCancel;
                // onCancel may be null; a non-null controller hides the keyboard.
                if (controller != null) {
                    controller.hide();
                }
                // Passes false for clearFocus's force parameter, so focus is released without
                // forcing it.
                this.dialogState.clearFocus(false);
                return kotlin.Unit.INSTANCE;
            // Identical to case 0 step for step.
            default:
                this.onMessage.invoke("");
                androidx.compose.ui.platform.SoftwareKeyboardController controller2 = this.onCancel;
                if (controller2 != null) {
                    controller2.hide();
                }
                this.dialogState.clearFocus(false);
                return kotlin.Unit.INSTANCE;
        }
    }
}
