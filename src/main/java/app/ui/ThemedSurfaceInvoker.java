/*
 * Composable content that calls AppUtilsKt.FontDialog with the stored click handler, ScreenState,
 * shapes function, enabled flag and content function.
 */
package app.ui;

import app.state.ScreenState;
import app.shadowjournal.util.AppUtilsKt;

import kotlin.jvm.functions.Function0;

public final class ThemedSurfaceInvoker implements B7.d_2 {
    public final Function0 onClick;
    public final ScreenState colors;
    public final B7.b_2 shapes;
    public final boolean enabled;
    public final Function0 content;
    public final int changedFlags;

    public ThemedSurfaceInvoker(Function0 onClick, ScreenState colors, B7.b_2 shapes,
                          boolean enabled, Function0 content, int changedFlags) {
        this.onClick = onClick;
        this.colors = colors;
        this.shapes = shapes;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        V.p_2 composer = (V.p_2) a;
        // The lowest bit is ORed into changedFlags before V.b_2.C; for example, 0 becomes 1 and 3
        // stays 3.
        int _changed = V.b_2.C(changedFlags | 0x1);
        // The arguments keep the constructor's order, with the composer and the adjusted flags
        // last.
        AppUtilsKt.FontDialog(onClick,colors,shapes,enabled,content,composer,_changed);
        return n7.C_2.a;
    }
}
