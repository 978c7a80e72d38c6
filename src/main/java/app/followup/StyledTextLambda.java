/*
 * Captures the arguments of AppHelpers.ClickableLabel and calls it when invoked with a composer as
 * the first argument. The second argument is ignored, and Unit is returned.
 */
package app.followup;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontWeight;
import app.helpers.AppHelpers;
import kotlin.jvm.functions.Function0;

public final class StyledTextLambda implements Function2<Object, Object, Object> {
    public final Modifier host;
    public final String text;
    public final long startMillis;
    public final long endMillis;
    public final float size;
    public final FontWeight style;
    public final Function0 onClick;
    /**
     * invoke ORs 1 into this value before passing it to updateChangedFlags. For example, a flags
     * of 4 reaches that call as 5, and 0 reaches it as 1.
     */
    public final int flags;
    /**
     * Passed to ClickableLabel unchanged as its last argument, after the changed mask.
     */
    public final int modifierFlags;

    public StyledTextLambda(Modifier host, String text, long startMillis, long endMillis, float size, FontWeight style, Function0 onClick, int flags, int modifierFlags) {
        this.host = host;
        this.text = text;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.size = size;
        this.style = style;
        this.onClick = onClick;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;

        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function0 $onNavigateToHistory = this.onClick;
        int defaultFlags = this.modifierFlags;
        // onClick fills the callee's navigate-to-history slot. startMillis and endMillis keep
        // their order, and size and style follow them.
        AppHelpers.ClickableLabel(this.host, this.text, this.startMillis, this.endMillis, this.size, this.style, $onNavigateToHistory, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
