package app.onboarding;

import app.helpers.AppHelpers;

public final class DeferredCall implements B7.d_2 {

    public final long delay;
    public final String tag;
    public final h0.p_2 source;
    public final R0.M_2 target;

    /**
     * The trailing int is not stored.
     */
    public DeferredCall(String tag, h0.p_2 source, R0.M_2 target, long delay, int unused) {
        this.tag = tag;
        this.source = source;
        this.target = target;
        this.delay = delay;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        V.p_2 composer = (V.p_2) first;
        AppHelpers.RenderBoldMarkup(tag, source, target, delay, composer, V.b_2.C(1));
        return n7.C_2.a;
    }
}
