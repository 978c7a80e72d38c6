package app.followup;

import app.helpers.AppHelpers;

/**
 * Passes host, state and id to AppHelpers.AddButton on each invoke. The trailing constructor int
 * is not stored.
 */
public final class PageLoadLambda implements B7.d_2 {
    public final h0.p_2 host;
    public final B7.b_2 state;
    public final long id;

    public PageLoadLambda(h0.p_2 host, B7.b_2 state, long id, int i) {
        this.host = host;
        this.state = state;
        this.id = id;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        V.p_2 composer = (V.p_2) p1;

        int changed = V.b_2.C(1);
        B7.b_2 $state = this.state;
        long $id = this.id;
        AppHelpers.AddButton(this.host, $state, $id, composer, changed);
        return n7.C_2.a;
    }
}
