package app.onboarding;

public final class ConditionalCallCoroutine extends t7.i implements B7.d_2 {

    public final V.Z_2 flag;
    public final B7.b_2 callback;

    /**
     * flag is read when the body runs, not at construction.
     */
    public ConditionalCallCoroutine(V.Z_2 flag, B7.b_2 callback, r7.d_2 continuation) {
        super(2, continuation);
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final r7.d_2 b(Object obj, r7.d_2 continuation) {
        return new ConditionalCallCoroutine(flag, callback, continuation);
    }

    @Override
    public final Object g(Object obj) {
        n7.a_2.f(obj);
        // The callback receives 7 only while flag holds true; when it is false, nothing is called.
        if (((Boolean) flag.getValue()).booleanValue()) {
            callback.invoke(new Integer(7));
        }
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ConditionalCallCoroutine create = (ConditionalCallCoroutine) b((M7.D_2) scope, (r7.d_2) continuation);
        n7.C_2 result = n7.C_2.a;
        create.g(result);
        return result;
    }
}
