package app.followup;

import androidx.lifecycle.ViewModelKt;
import app.journal.PaywallViewModel;
import app.journal.SelectOfferingPackagesCoroutine;
import app.journal.SyncPremiumStatusCoroutine;
import kotlin.jvm.functions.Function0;

public final class ReloadFunction0 implements Function0 {
    public final int mode;
    public final PaywallViewModel viewModel;

    public ReloadFunction0(PaywallViewModel viewModel, int i) {
        this.mode = i;
        this.viewModel = viewModel;
    }


    /**
     * Mode 1 selects offering packages. Mode 0 and every other value sync premium status, which is
     * why the fallthrough repeats case 0. Each call only starts the work in viewModelScope.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                M7.F_2.y(ViewModelKt.getViewModelScope(viewModel), null, 0, new SyncPremiumStatusCoroutine(viewModel, null), 3);
                return n7.C_2.a;
            case 1:
                M7.F_2.y(ViewModelKt.getViewModelScope(viewModel), null, 0, new SelectOfferingPackagesCoroutine(viewModel, null), 3);
                return n7.C_2.a;
        }

        M7.F_2.y(ViewModelKt.getViewModelScope(viewModel), null, 0, new SyncPremiumStatusCoroutine(viewModel, null), 3);
        return n7.C_2.a;
    }
}
