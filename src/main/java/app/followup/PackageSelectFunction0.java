/*
 * Callback that takes one RevenueCat Package from a NewPaywallState and passes it to
 * PaywallViewModel.selectPackage. Mode 0 selects the lifetime package, mode 1 the annual package,
 * and any other value the monthly package. The package is read when invoke runs, from the state
 * captured at construction.
 */
package app.followup;

import app.journal.PaywallViewModel;
import state.NewPaywallState;
import com.revenuecat.purchases.Package;
import kotlin.jvm.functions.Function0;

public final class PackageSelectFunction0 implements Function0 {
    public final int mode;
    public final PaywallViewModel viewModel;
    public final NewPaywallState state;

    public PackageSelectFunction0(PaywallViewModel viewModel, NewPaywallState state, int i) {
        this.mode = i;
        this.viewModel = viewModel;
        this.state = state;
    }


    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Package lifetimePackage = this.state.getLifetimePackage();
                this.viewModel.selectPackage(lifetimePackage);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Package annualPackage = this.state.getAnnualPackage();
                this.viewModel.selectPackage(annualPackage);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Package monthlyPackage = this.state.getMonthlyPackage();
                this.viewModel.selectPackage(monthlyPackage);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
