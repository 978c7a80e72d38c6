/*
 * Coroutine body that requests focus on the captured FocusRequester each time it runs, with no
 * condition checked first, and completes with Unit. invoke creates a new instance bound to the
 * supplied continuation, using the scope only for its cast, and runs its body immediately.
 */
package app.followup;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReleaseSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester releaseLock;

    public ReleaseSuspendLambda(FocusRequester releaseLock, Continuation continuation) {
        super(2, continuation);
        this.releaseLock = releaseLock;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the requester and the continuation carry over to the
        // new instance.
        return new ReleaseSuspendLambda(releaseLock, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result passed in is rethrown before any focus request is made.
        ResultKt.throwOnFailure(result);
        FocusRequestsKt.requestFocus(releaseLock);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ReleaseSuspendLambda created = (ReleaseSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        created.invokeSuspend(unit);
        return unit;
    }
}
