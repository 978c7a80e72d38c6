package app.journal;

/**
 * Publishes each received number to countFlow as an Integer. A new instance per value keeps counts
 * separate.
 */
public final class EmitCountJob extends t7.i implements B7.d_2 {
    public int count;
    public final MainScreenViewModel viewModel;

    public EmitCountJob(MainScreenViewModel mainScreenViewModel, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainScreenViewModel;
    }

    @Override
    public final r7.d_2 b(Object value, r7.d_2 continuation) {
        EmitCountJob emitcountjob = new EmitCountJob(this.viewModel, continuation);
        // intValue narrows other Number types. A Long of 4294967297 becomes 1, and a Double of 2.9
        // becomes 2.
        emitcountjob.count = ((Number) value).intValue();
        return emitcountjob;
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        int it = this.count;
        this.viewModel.countFlow.k(null, new Integer(it));
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // Narrowed once here. b's second intValue call then sees an Integer and keeps it as is.
        int intValue = ((Number) object).intValue();
        EmitCountJob emitcountjob = (EmitCountJob) b(intValue, (r7.d_2) continuation);
        n7.C_2 unit = n7.C_2.a;
        emitcountjob.g(unit);
        return unit;
    }
}
