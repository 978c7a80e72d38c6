package app.followup;

import M7.CoroutineScope;
import m0.m_2;
import n7.Unit;
import app.journal.ui.Continuation;
import t7.SuspendLambda;

/**
 * Coroutine body whose only step is to release releaseLock; it never suspends, so invoke runs it
 * to the end before returning.
 */
public final class ReleaseSuspendLambda extends SuspendLambda implements B7.d_2 {
    public final m_2 releaseLock;

    public ReleaseSuspendLambda(m_2 releaseLock, Continuation continuation) {
        this.releaseLock = releaseLock;
        super(2, continuation);
    }

    @Override
    public final Continuation b(Object value, Continuation continuation) {
        return new ReleaseSuspendLambda(releaseLock, continuation);
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        m_2.b(releaseLock);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every invoke builds a fresh instance through b, so this lambda can be started more than
        // once.
        ReleaseSuspendLambda created = (ReleaseSuspendLambda) b((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        created.g(unit);
        return unit;
    }
}
