/*
 * A Function0 that keeps a Context and a follow-up action and returns Unit once both steps finish;
 * mode is stored, but both switch branches take the same steps, so any mode value gives the same
 * result.
 */
package app.ui;

import android.content.Context;

import app.ui.compat.CompatHelpers;

import kotlin.jvm.functions.Function0;

/**
 * Calls {@code CompatHelpers.openPlayStore} with the context, then runs the action.
 */
public final class ContextActionRunner implements Function0 {
    public final int mode;
    public final Context context;
    public final Function0 action;

    public ContextActionRunner(Context context, Function0 action, int mode) {
        this.mode = mode;
        this.context = context;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 1:
                CompatHelpers.openPlayStore(context);
                // The action runs only after openPlayStore returns; if that call throws, the
                // action never runs.
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                CompatHelpers.openPlayStore(context);
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
