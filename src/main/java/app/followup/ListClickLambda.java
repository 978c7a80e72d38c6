/*
 * Captures the arguments of PremiumUiKt.PredictionScreen and calls it when invoked with a composer
 * as the first argument. The second argument is ignored, and the call returns Unit.
 */
package app.followup;

import app.journal.ReadingViewModel;
import app.premium.PremiumUiKt;
import kotlin.jvm.functions.Function0;

public final class ListClickLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReadingViewModel viewModel;
    public final int index;
    public final Function0 onSelect;
    public final Function0 onDismiss;
    public final boolean enabled;

    public ListClickLambda(ReadingViewModel viewModel, int index, Function0 onSelect, Function0 onDismiss, boolean enabled, int i) {
        this.viewModel = viewModel;
        this.index = index;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;

        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 $history = this.onDismiss;
        boolean $currentState = this.enabled;
        // onDismiss fills the callee's history slot and enabled fills its current-state slot. The
        // mask comes from updateChangedFlags(1), and the trailing 0 is passed as a separate final
        // int.
        PremiumUiKt.PredictionScreen(this.viewModel, this.index, this.onSelect, $history, $currentState, composer, changed, 0);
        return kotlin.Unit.INSTANCE;
    }
}
