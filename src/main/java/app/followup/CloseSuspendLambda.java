/*
 * Coroutine body that requests focus on the captured FocusRequester only when the captured
 * AddPromptState reports a prompt was added, then completes with Unit. invoke copies the state and
 * requester into a new instance via create and runs its body at once.
 */
package app.followup;

import kotlinx.coroutines.CoroutineScope;
import app.journal.state.AddPromptState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CloseSuspendLambda extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Checked on every run through getPromptAdded; when it returns false the body does nothing but
     * return Unit.
     */
    public final AddPromptState state;
    public final FocusRequester lock;

    public CloseSuspendLambda(AddPromptState state, FocusRequester lock, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.lock = lock;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CloseSuspendLambda(state, lock, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (this.state.getPromptAdded()) {
            FocusRequestsKt.requestFocus(this.lock);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create ignores its first argument, so the scope passed in is only cast to CoroutineScope
        // here and not otherwise used.
        CloseSuspendLambda created = (CloseSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        created.invokeSuspend(unit);
        return unit;
    }
}
