/*
 * Forwards a String into pendingItem on a HomeViewModel3. The argument is cast in invoke, kept as
 * an Object by create, cast again in invokeSuspend and written with setValue. All three steps run
 * in one call, so pendingItem holds the new string when invoke returns.
 */
package app.journal;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class QueryForwardJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object query;
    public final HomeViewModel3 viewModel;

    public QueryForwardJob(HomeViewModel3 homeViewModel3, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel3;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        QueryForwardJob queryforwardjob = new QueryForwardJob(this.viewModel, continuation);
        queryforwardjob.query = value;
        return queryforwardjob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A null query passes this cast and reaches setValue unchanged.
        String query = (String) this.query;
        this.viewModel.pendingItem.setValue(query);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        QueryForwardJob queryforwardjob = (QueryForwardJob) create((String) object, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        queryforwardjob.invokeSuspend(unit);
        return unit;
    }
}
