/*
 * Captures the arguments of AppHelpers.CollectionHeader. When invoked with a composer as the first
 * argument, it calls that method with the stored values and a mask from updateChangedFlags(1). The
 * second argument is ignored, and the result is always Unit.
 */
package app.followup;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.helpers.AppHelpers;
import app.data.models.TagEntity;
import kotlin.jvm.functions.Function0;

public final class CacheLoadLambda implements Function2<Object, Object, Object> {
    public final Modifier store;
    public final TagEntity source;
    public final Function1 onLoad;
    public final Function0 onError;
    public final Function0 onDone;
    public final long timeoutMillis;

    public CacheLoadLambda(Modifier store, TagEntity source, Function1 onLoad, Function0 onError, Function0 onDone, long timeoutMillis, int i) {
        this.store = store;
        this.source = source;
        this.onLoad = onLoad;
        this.onError = onError;
        this.onDone = onDone;
        this.timeoutMillis = timeoutMillis;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;

        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 $onInitialLoad = this.onDone;
        long $timeThreshold = this.timeoutMillis;
        // The stored callbacks go out in the order onLoad, onError, onDone. onDone fills the slot
        // the callee treats as its initial-load callback, and timeoutMillis fills its
        // time-threshold slot, so the field names and the callee's roles differ.
        AppHelpers.CollectionHeader(this.store, this.source, this.onLoad, this.onError, $onInitialLoad, $timeThreshold, composer, changed);
        return Unit.INSTANCE;
    }
}
