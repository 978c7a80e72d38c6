/*
 * Coroutine body that, on each run, hands a new LoadPasscodeCoroutine built from the
 * PasscodeViewModel and the force flag to M7.F_2.y, together with the view model's scope. It then
 * returns without waiting. b copies the view model and force into a fresh instance bound to the
 * new continuation, and invoke runs b and then g.
 */
package app.followup;

import androidx.lifecycle.ViewModelKt;
import app.journal.LoadPasscodeCoroutine;
import app.journal.PasscodeViewModel;

public final class SyncCoroutine extends t7.i implements B7.d_2 {
    public final PasscodeViewModel viewModel;
    /**
     * Forwarded unchanged to LoadPasscodeCoroutine each time g runs.
     */
    public final boolean force;

    public SyncCoroutine(PasscodeViewModel viewModel, boolean force, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.force = force;
    }

    @Override
    public final r7.d_2 b(Object obj, r7.d_2 continuation) {
        return new SyncCoroutine(viewModel, force, continuation);
    }

    @Override
    public final Object g(Object obj) {
        n7.a_2.f(obj);

        M7.F_2.y(ViewModelKt.getViewModelScope(viewModel), null, 0, new LoadPasscodeCoroutine(viewModel, force, null), 3);
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncCoroutine) b((M7.D_2) obj, (r7.d_2) obj2)).g(n7.C_2.a);
    }
}
