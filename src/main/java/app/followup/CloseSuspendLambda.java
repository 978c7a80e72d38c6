package app.followup;

import M7.CoroutineScope;
import app.journal.state.AddPromptState;
import m0.m_2;
import n7.Unit;
import app.journal.ui.Continuation;
import t7.SuspendLambda;

/**
 * Coroutine body that releases lock only when the captured state has promptAdded set; otherwise
 * the lock is left untouched.
 */
public final class CloseSuspendLambda extends SuspendLambda implements B7.d_2 {
    /**
     * A snapshot taken at creation; it is not read again when the body runs.
     */
    public final AddPromptState state;
    public final m_2 lock;

    public CloseSuspendLambda(AddPromptState state, m_2 lock, Continuation continuation) {
        this.state = state;
        this.lock = lock;
        super(2, continuation);
    }

    @Override
    public final Continuation b(Object value, Continuation continuation) {
        return new CloseSuspendLambda(state, lock, continuation);
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        if (this.state.promptAdded) {
            m_2.b(this.lock);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CloseSuspendLambda created = (CloseSuspendLambda) b((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        created.g(unit);
        return unit;
    }
}
