package app.journal;

/**
 * Ignores its argument. b keeps nothing from it, and g returns n7.C_2.a, but invoke still requires
 * an M7.D_2.
 */
public final class NoOpJob extends t7.i implements B7.d_2 {
    @Override
    public final r7.d_2 b(Object value, r7.d_2 continuation) {
        return new NoOpJob(2, continuation);
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        NoOpJob noopjob = (NoOpJob) b((M7.D_2) object, (r7.d_2) continuation);
        n7.C_2 unit = n7.C_2.a;
        noopjob.g(unit);
        return unit;
    }

    public NoOpJob(int arity, r7.d_2 continuation) {
        super(arity, continuation);
    }
}
