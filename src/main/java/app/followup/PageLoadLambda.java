/*
 * Captures a Modifier, a Function1 and a long id. When invoked with a composer as the first
 * argument, it calls AppHelpers.AddButton with them and a mask from updateChangedFlags(1). The
 * second argument is ignored, and Unit is returned.
 */
package app.followup;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.helpers.AppHelpers;

public final class PageLoadLambda implements Function2<Object, Object, Object> {
    public final Modifier host;
    public final Function1 state;
    public final long id;

    public PageLoadLambda(Modifier host, Function1 state, long id, int i) {
        this.host = host;
        this.state = state;
        this.id = id;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;

        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Function1 $state = this.state;
        long $id = this.id;
        AppHelpers.AddButton(this.host, $state, $id, composer, changed);
        return Unit.INSTANCE;
    }
}
