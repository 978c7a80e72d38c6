package app.journal;

/**
 * Sends each received string to selectedPack. b makes a new instance per value, so names never
 * share a field.
 */
public final class EmitNameJob extends t7.i implements B7.d_2 {
    public Object name;
    public final HomeViewModel3 viewModel;

    public EmitNameJob(HomeViewModel3 homeViewModel3, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel3;
    }

    @Override
    public final r7.d_2 b(Object value, r7.d_2 continuation) {
        EmitNameJob emitnamejob = new EmitNameJob(this.viewModel, continuation);
        emitnamejob.name = value;
        return emitnamejob;
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        String name = (String) this.name;
        this.viewModel.selectedPack.j(name);
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // The cast lets null through, so selectedPack can receive null; any non-String throws
        // ClassCastException.
        EmitNameJob emitnamejob = (EmitNameJob) b((String) object, (r7.d_2) continuation);
        n7.C_2 unit = n7.C_2.a;
        emitnamejob.g(unit);
        return unit;
    }
}
