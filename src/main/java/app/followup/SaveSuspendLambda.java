package app.followup;

import M7.CoroutineScope;
import app.journal.ChatViewModel;
import app.journal.state.AddPromptState;
import m0.m_2;
import n7.Unit;
import app.journal.ui.Continuation;
import t7.SuspendLambda;

/**
 * Coroutine body that stores name in the prompt state, speaks it and then releases lock.
 */
public final class SaveSuspendLambda extends SuspendLambda implements B7.d_2 {
    public final ChatViewModel viewModel;
    public final String name;
    public final m_2 lock;

    public SaveSuspendLambda(ChatViewModel viewModel, String name, m_2 lock, Continuation continuation) {
        this.viewModel = viewModel;
        this.name = name;
        this.lock = lock;
        super(2, continuation);
    }

    @Override
    public final Continuation b(Object value, Continuation continuation) {
        // The value argument is ignored; the copy carries the same view model, name and lock.
        String pairFirst = this.name;
        m_2 pairSecond = this.lock;
        return new SaveSuspendLambda(viewModel, pairFirst, pairSecond, continuation);
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        ChatViewModel vm = this.viewModel;
        AddPromptState previous = vm.getState();
        String arg1 = this.name;
        AddPromptState updated = AddPromptState.copy(previous, null, null, arg1, false, false, null, false, false, null, 4091);
        // Order matters. The state is written before speak, and the lock is released only after
        // both have returned.
        vm.state.setValue(updated);
        vm.speak(arg1);
        m_2.b(this.lock);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SaveSuspendLambda created = (SaveSuspendLambda) b((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        created.g(unit);
        return unit;
    }
}
