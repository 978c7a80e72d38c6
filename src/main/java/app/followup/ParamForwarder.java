/*
 * Stores the arguments for HomeKt.ActionCard. When invoked with a p_2 and an Integer, it forwards
 * them with the composer and returns Unit.a.
 */
package app.followup;

import B7.d_2;
import V.b_2;
import V.p_2;
import app.home.HomeKt;
import kotlin.jvm.functions.Function0;
import n7.Unit;

public final class ParamForwarder implements d_2 {

    public ParamForwarder(String text, Function0 onClick, String subtitle, Float width, long timeoutMillis, int changedBits, int defaultBits) {
        this.text = text;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.width = width;
        this.timeoutMillis = timeoutMillis;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public final String text;
    public final Function0 onClick;
    public final String subtitle;
    /**
     * width is a boxed Float, so null can be stored and is passed to ActionCard as is.
     */
    public final Float width;
    public final long timeoutMillis;
    public final int changedBits;
    public final int defaultBits;

    @Override
    public final Object invoke(Object o1, Object o2) {
        p_2 composer = (p_2) o1;
        ((Integer) o2).intValue();
        // Only changedBits gets bit 0 set before b_2.C; for example, 2 becomes 3. defaultBits is
        // passed to ActionCard unchanged as the last argument.
        int i = this.changedBits | 1;
        HomeKt.ActionCard(this.text, (Function0) this.onClick, this.subtitle, this.width, this.timeoutMillis, composer, b_2.C(i), this.defaultBits);
        return Unit.a;
    }
}
