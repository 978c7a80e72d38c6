/*
 * Coroutine body that reads the PasscodeViewModel's errorMessage. Only when it is non-null does it
 * hand a new ClearMessageCoroutine to M7.F_2.y along with the view model's scope. b builds a fresh
 * instance bound to a new continuation, and invoke runs b and then g, so each invocation reads the
 * message anew.
 */
package app.followup;

import androidx.lifecycle.ViewModelKt;
import app.journal.ClearMessageCoroutine;
import app.journal.PasscodeViewModel;

public final class ReloadCoroutine extends t7.i implements B7.d_2 {
    public final PasscodeViewModel viewModel;

    public ReloadCoroutine(PasscodeViewModel viewModel, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final r7.d_2 b(Object obj, r7.d_2 continuation) {
        return new ReloadCoroutine(viewModel, continuation);
    }

    @Override
    public final Object g(Object obj) {
        n7.a_2.f(obj);
        // A null message leaves nothing to clear, so no further coroutine is created.
        if (((String) viewModel.errorMessage.getValue()) != null) {
            M7.F_2.y(ViewModelKt.getViewModelScope(viewModel), null, 0, new ClearMessageCoroutine(viewModel, null), 3);
        }
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadCoroutine) b((M7.D_2) obj, (r7.d_2) obj2)).g(n7.C_2.a);
    }
}
