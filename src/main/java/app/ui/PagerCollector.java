package app.ui;

public final class PagerCollector extends t7.i implements B7.d_2 {
    public final boolean flag;
    public final m0.m_2 state;

    public PagerCollector(boolean flag, m0.m_2 state, r7.d_2 continuation) {
        super(2, continuation);
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final r7.d_2 b(Object obj, r7.d_2 continuation) {
        return new PagerCollector(this.flag, this.state, continuation);
    }

    @Override
    public final Object g(Object obj) {
        // n7.a_2.f(obj) runs first; state is touched afterwards, and only when flag is true.
        n7.a_2.f(obj);
        if (this.flag) {
            m0.m_2.b(this.state);
        }
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy with the given continuation and runs it at once with
        // unit.
        PagerCollector collector = (PagerCollector) b((M7.D_2) obj, (r7.d_2) obj2);
        n7.C_2 unit = n7.C_2.a;
        collector.g(unit);
        return unit;
    }
}
