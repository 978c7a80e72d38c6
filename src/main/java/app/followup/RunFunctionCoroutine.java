/*
 * Wraps a plain Function0 as a two-argument suspend lambda so it can be started as a coroutine.
 * The body calls the function once on whatever thread runs the coroutine and finishes with Unit.
 * create rebinds the same function to a new continuation.
 */
package app.followup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RunFunctionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 function;

    public RunFunctionCoroutine(Function0 function, Continuation continuation) {
        super(2, continuation);
        this.function = function;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunFunctionCoroutine(function, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before anything else, so function is not called when the
        // coroutine resumes with an exception.
        kotlin.ResultKt.throwOnFailure(obj);

        function.invoke();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RunFunctionCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
