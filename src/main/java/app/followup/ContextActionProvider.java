/*
 * Zero-argument callback over a Context whose kind picks one of three calls. Kinds 0 and 2 both
 * call ContextActions.perform, and kind 1 calls CompatHelpers.openPlayStore.
 */
package app.followup;

import android.content.Context;
import app.actions.ContextActions;
import app.ui.compat.CompatHelpers;
import app.ui3.ComposeHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ContextActionProvider implements Function0 {
    public final int kind;
    public final Context context;

    public ContextActionProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ContextActions.perform(this.context);
                return Unit.INSTANCE;
            case 1:
                CompatHelpers.openPlayStore(this.context);
                return Unit.INSTANCE;
            case 2:
                ContextActions.perform(this.context);
                return Unit.INSTANCE;
            // Any kind outside 0 to 2, negatives included, lands here. It returns whatever
            // ComposeHelpers.preferencesProtoFile gives for "user_preferences" rather than
            // Unit.INSTANCE, so callers must not assume a Unit result.
            default:
                return ComposeHelpers.preferencesProtoFile(this.context, "user_preferences");
        }
    }
}
