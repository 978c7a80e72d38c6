/*
 * Coroutine body that reads a Compose State holding a Boolean and calls the stored callback with
 * the boxed integer 7 only when that value is true. Each invoke creates a fresh instance via
 * create and runs it immediately. There is no suspension point, so any callback has already run
 * when invoke returns.
 */
package app.onboarding;

import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalCallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final State flag;
    public final Function1 callback;

    public ConditionalCallCoroutine(State flag, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalCallCoroutine(flag, callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The state is read when the body runs, not at construction, and a null value throws
        // NullPointerException on unboxing.
        if (((Boolean) flag.getValue()).booleanValue()) {
            callback.invoke(new Integer(7));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ConditionalCallCoroutine create = (ConditionalCallCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        create.invokeSuspend(result);
        return result;
    }
}
