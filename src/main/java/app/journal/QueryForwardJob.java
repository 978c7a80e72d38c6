package app.journal;

/**
 * Forwards each received query string to the view model's pendingItem. Each value gets its own
 * instance, built by b.
 */
public final class QueryForwardJob extends t7.i implements B7.d_2 {
    public Object query;
    public final HomeViewModel3 viewModel;

    public QueryForwardJob(HomeViewModel3 homeViewModel3, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel3;
    }

    @Override
    public final r7.d_2 b(Object value, r7.d_2 continuation) {
        // The constructor never sets query, so only copies made here carry a value.
        QueryForwardJob queryforwardjob = new QueryForwardJob(this.viewModel, continuation);
        queryforwardjob.query = value;
        return queryforwardjob;
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        String query = (String) this.query;
        this.viewModel.pendingItem.j(query);
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // A non-String argument throws ClassCastException here. A null one passes and reaches
        // pendingItem.
        QueryForwardJob queryforwardjob = (QueryForwardJob) b((String) object, (r7.d_2) continuation);
        n7.C_2 unit = n7.C_2.a;
        queryforwardjob.g(unit);
        return unit;
    }
}
