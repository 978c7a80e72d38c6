/*
 * Pushes an int into the view model's countFlow as the body of a two-argument coroutine lambda.
 * invoke unboxes the value, has create build a fresh job that holds it and shares the same view
 * model, then runs invokeSuspend straight away to write the count. Nothing suspends, so the flow
 * already holds the new count when invoke returns Unit.
 */
package app.journal;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class EmitCountJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int count;
    public final MainScreenViewModel viewModel;

    public EmitCountJob(MainScreenViewModel mainScreenViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainScreenViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        EmitCountJob emitcountjob = new EmitCountJob(this.viewModel, continuation);
        // The value arrives boxed from invoke. For 5, count becomes 5, and invokeSuspend later
        // stores Integer 5.
        emitcountjob.count = ((Number) value).intValue();
        return emitcountjob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int it = this.count;
        this.viewModel.countFlow.setValue(new Integer(it));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        int intValue = ((Number) object).intValue();
        EmitCountJob emitcountjob = (EmitCountJob) create(intValue, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        emitcountjob.invokeSuspend(unit);
        return unit;
    }
}
