/*
 * Holds the arguments for one of two composables and replays them when invoked with a composer and
 * an Integer. The first constructor sets mode 0, which renders AppUtilsKt.EntryActionsDialog. The
 * second sets mode 1, which renders ScreenFunctions.ReflectionScreen. Both modes share the same
 * untyped fields, so what state, extra and callback hold depends on which constructor ran.
 */
package app.followup;

import app.screens.ScreenFunctions;
import app.shadowjournal.util.AppUtilsKt;

public final class ContentAdapter implements B7.d_2 {

    public final int mode;
    public final Object state;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final Object extra;
    public final Object callback;
    public final boolean enabled;
    public final boolean visible;

    /**
     * Fills mode 0. showDivider is stored in enabled and the enabled parameter is stored in
     * visible. The variant argument does not change mode.
     */
    public ContentAdapter(h0.p_2 modifier, String verse, String popupMenu, kotlin.jvm.functions.Function0 onSelect, boolean showDivider, kotlin.jvm.functions.Function0 onShare, boolean enabled, kotlin.jvm.functions.Function0 onLearn, int variant) {
        this.mode = 0;
        this.state = modifier;
        this.extra = verse;
        this.callback = popupMenu;
        this.onClick = onSelect;
        this.enabled = showDivider;
        this.onLongClick = onShare;
        this.visible = enabled;
        this.onRetry = onLearn;
    }

    /**
     * Fills mode 1. Here extra and callback hold callbacks rather than Strings, which is why
     * invoke casts them differently per mode.
     */
    public ContentAdapter(app.journal.ReflectionViewModel chapterViewModel, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 onLearnMore, kotlin.jvm.functions.Function0 onAdditionalInsight, B7.b_2 onNavigate, boolean enabled, boolean visible, int variant) {
        this.mode = 1;
        this.state = chapterViewModel;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onRetry = onLearnMore;
        this.extra = onAdditionalInsight;
        this.callback = onNavigate;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override // B7.d_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                V.p_2 composer = (V.p_2) obj;
                ((Integer) obj2).getClass();
                int dialogFlags = V.b_2.C(1);
                // In mode 0 extra and callback are cast to String, so a mode-1 object taking this
                // branch would throw a ClassCastException.
                AppUtilsKt.EntryActionsDialog((h0.p_2) this.state, (String) this.extra, (String) this.callback, this.onClick, this.enabled, this.onLongClick, this.visible, this.onRetry, composer, dialogFlags);
                return n7.C_2.a;
            // Every mode other than 0 is handled as the ReflectionScreen case.
            default:
                V.p_2 composer2 = (V.p_2) obj;
                ((Integer) obj2).getClass();
                int screenFlags = V.b_2.C(1);
                ScreenFunctions.ReflectionScreen((app.journal.ReflectionViewModel) this.state, this.onClick, this.onLongClick, this.onRetry, (kotlin.jvm.functions.Function0) this.extra, (B7.b_2) this.callback, this.enabled, this.visible, composer2, screenFlags);
                return n7.C_2.a;
        }
    }
}
