/*
 * A coroutine body that, when flag is true, hands the FocusRequester to
 * FocusRequestsKt.requestFocus and then finishes with Unit. create copies flag and state into a
 * new instance bound to the given continuation. invoke builds such an instance and runs its
 * invokeSuspend at once, so each call starts from a fresh instance.
 */
package app.ui;

public final class PagerCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean flag;
    public final androidx.compose.ui.focus.FocusRequester state;

    public PagerCollector(boolean flag, androidx.compose.ui.focus.FocusRequester state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PagerCollector(this.flag, this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure(obj) runs first; state is touched afterwards, and only when flag is true.
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.flag) {
            app.followup.FocusRequestsKt.requestFocus(this.state);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or these casts throw
        // ClassCastException.
        PagerCollector collector = (PagerCollector) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }
}
