/*
 * A two-argument coroutine body whose only work is the failure check on its result. invoke builds
 * a new job through create and runs its invokeSuspend at once, so a call has no effect beyond the
 * continuation cast.
 */
package app.journal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Ignores its argument: create keeps nothing from it, and invokeSuspend returns Unit.
 */
public final class NoOpJob extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NoOpJob(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        NoOpJob noopjob = (NoOpJob) create(object, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        noopjob.invokeSuspend(unit);
        return unit;
    }

    /**
     * Arity is passed through to SuspendLambda. create supplies 2, matching the Function2 shape.
     */
    public NoOpJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
