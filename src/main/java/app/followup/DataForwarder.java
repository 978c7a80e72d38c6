/*
 * Stores a string and two longs and, on each invocation with a composer, passes them to
 * ValueConverter.ColoredText with flags built from the constant 1.
 */
package app.followup;

import app.ui.ValueConverter;

public final class DataForwarder implements B7.d_2 {

    public final long end;
    public final String key;
    public final long start;

    public DataForwarder(String str, int i, long j, long j2) {
        this.key = str;
        // start takes the first long and end the second, matching their order in ColoredText.
        this.start = j;
        this.end = j2;
    }

    @Override // B7.d_2
    public final Object invoke(Object obj, Object obj2) {
        V.p_2 composer = (V.p_2) obj;
        ((Integer) obj2).getClass();
        int flags = V.b_2.C(1);
        ValueConverter.ColoredText(this.key, this.start, this.end, composer, flags);
        return n7.C_2.a;
    }
}
