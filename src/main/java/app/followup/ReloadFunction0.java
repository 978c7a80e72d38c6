/*
 * Callback that launches one of two PaywallViewModel coroutines in the view model's scope, with an
 * empty context and default start. Mode 1 launches SelectOfferingPackagesCoroutine; mode 0 and
 * every other value launch SyncPremiumStatusCoroutine. invoke returns Unit as soon as the launch
 * is issued and does not wait for the work.
 */
package app.followup;

import androidx.lifecycle.ViewModelKt;
import app.journal.PaywallViewModel;
import app.journal.SelectOfferingPackagesCoroutine;
import app.journal.SyncPremiumStatusCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReloadFunction0 implements Function0 {
    public final int mode;
    public final PaywallViewModel viewModel;

    public ReloadFunction0(PaywallViewModel viewModel, int i) {
        this.mode = i;
        this.viewModel = viewModel;
    }


    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncPremiumStatusCoroutine(viewModel, null));
                return kotlin.Unit.INSTANCE;
            case 1:
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectOfferingPackagesCoroutine(viewModel, null));
                return kotlin.Unit.INSTANCE;
        }

        // Reached for any mode other than 0 and 1. For example, mode 2 behaves exactly like mode
        // 0.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncPremiumStatusCoroutine(viewModel, null));
        return kotlin.Unit.INSTANCE;
    }
}
