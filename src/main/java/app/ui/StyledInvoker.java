/*
 * Composable content that calls AppHelpers.HintedTextField with the stored modifier, title, icon,
 * enabled flag, subtitle and text style, then returns Unit.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import app.helpers.AppHelpers;

public final class StyledInvoker implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final String title;
    public final Function1 icon;
    public final boolean enabled;
    public final String subtitle;
    public final TextStyle style;

    public StyledInvoker(Modifier modifier, String title, Function1 icon,
                         boolean enabled, String subtitle, TextStyle style, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.icon = icon;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.style = style;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // updateChangedFlags gets the fixed value 7, and its result is passed as the changed-bits
        // argument of HintedTextField.
        int _changed = RecomposeScopeImplKt.updateChangedFlags(7);
        // The argument order must match HintedTextField: modifier, title, icon, enabled, subtitle
        // and style, then the composer and the changed bits.
        AppHelpers.HintedTextField(modifier, title, icon, enabled, subtitle, style, composer, _changed);
        return Unit.INSTANCE;
    }
}
