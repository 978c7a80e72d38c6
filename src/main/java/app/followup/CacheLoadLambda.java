package app.followup;

import app.helpers.AppHelpers;
import app.model.CollectionRef;
import kotlin.jvm.functions.Function0;

/**
 * Holds the arguments for AppHelpers.CollectionHeader and passes them through unchanged on every
 * invoke.
 */
public final class CacheLoadLambda implements B7.d_2 {
    public final h0.p_2 store;
    public final CollectionRef source;
    public final B7.b_2 onLoad;
    public final Function0 onError;
    public final Function0 onDone;
    public final long timeoutMillis;

    public CacheLoadLambda(h0.p_2 store, CollectionRef source, B7.b_2 onLoad, Function0 onError, Function0 onDone, long timeoutMillis, int i) {
        this.store = store;
        this.source = source;
        this.onLoad = onLoad;
        this.onError = onError;
        this.onDone = onDone;
        this.timeoutMillis = timeoutMillis;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        V.p_2 composer = (V.p_2) p1;

        int changed = V.b_2.C(1);
        Function0 $onInitialLoad = this.onDone;
        long $timeThreshold = this.timeoutMillis;
        // onDone fills the initial-load slot and timeoutMillis the time threshold. Both callbacks
        // are Function0, so swapping them would still compile.
        AppHelpers.CollectionHeader(this.store, this.source, this.onLoad, this.onError, $onInitialLoad, $timeThreshold, composer, changed);
        return n7.C_2.a;
    }
}
