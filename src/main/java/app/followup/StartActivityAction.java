/*
 * Starts an activity for the stored intent and swallows any exception the start throws. Both modes
 * behave identically. The outcome is always Unit, so callers cannot tell whether the launch
 * succeeded.
 */
package app.followup;

public final class StartActivityAction implements kotlin.jvm.functions.Function0 {

    public final int mode;
    public final android.content.Context context;
    public final android.content.Intent intent;

    public StartActivityAction(android.content.Context context, android.content.Intent intent, int i) {
        this.mode = i;
        this.context = context;
        this.intent = intent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                try {
                    // Any Exception subclass, such as ActivityNotFoundException when no activity
                    // handles the intent, is caught below; Errors still propagate.
                    this.context.startActivity(this.intent);
                    return kotlin.Unit.INSTANCE;
                } catch (Exception e) {
                    java.lang.String message = e.getLocalizedMessage();
                    if (message == null) {
                        // getLocalizedMessage may be null, and an empty string is printed in that
                        // case.
                        message = "";
                    }
                    System.out.println((Object) message);
                    return kotlin.Unit.INSTANCE;
                }
            // Same as case 0.
            default:
                try {
                    this.context.startActivity(this.intent);
                    return kotlin.Unit.INSTANCE;
                } catch (Exception e2) {
                    java.lang.String message2 = e2.getLocalizedMessage();
                    if (message2 == null) {
                        message2 = "";
                    }
                    System.out.println((Object) message2);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
