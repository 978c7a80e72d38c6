package app.journal;

/**
 * Copies each Boolean into lifetimeState. The template built by the constructor keeps value false
 * and is never run.
 */
public final class EmitFlagJob extends t7.i implements B7.d_2 {
    public boolean value;
    public final HomeViewModel3 viewModel;

    public EmitFlagJob(HomeViewModel3 homeViewModel3, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel3;
    }

    @Override
    public final r7.d_2 b(Object value, r7.d_2 continuation) {
        EmitFlagJob emitflagjob = new EmitFlagJob(this.viewModel, continuation);
        // Unboxing here throws NullPointerException on null, so a null flag never reaches
        // lifetimeState.
        emitflagjob.value = (Boolean) value;
        return emitflagjob;
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        boolean it = this.value;
        this.viewModel.lifetimeState.k(null, Boolean.valueOf(it));
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        boolean toBoolean = ((Boolean) object).booleanValue();
        EmitFlagJob emitflagjob = (EmitFlagJob) b(toBoolean, (r7.d_2) continuation);
        n7.C_2 unit = n7.C_2.a;
        emitflagjob.g(unit);
        return unit;
    }
}
