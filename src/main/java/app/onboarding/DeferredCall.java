/*
 * Stores the arguments for AppHelpers.RenderBoldMarkup and renders it when invoked with a
 * Composer, ignoring the second invoke argument.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.helpers.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredCall implements Function2 {

    public final long delay;
    public final String tag;
    public final Modifier source;
    public final TextStyle target;

    /**
     * The trailing int is neither stored nor used.
     */
    public DeferredCall(String tag, Modifier source, TextStyle target, long delay, int unused) {
        this.tag = tag;
        this.source = source;
        this.target = target;
        this.delay = delay;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // The changed-flags word is always 1 before updateChangedFlags, whatever the stored fields
        // hold.
        AppHelpers.RenderBoldMarkup(tag, source, target, delay, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
