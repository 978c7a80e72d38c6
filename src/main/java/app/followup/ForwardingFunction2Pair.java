/*
 * Calls ChannelFactory.HomeContent again with the view model and five callbacks captured at
 * construction, the given composer and fixed flags. The constructor's trailing int is ignored, and
 * the fields are passed in the order they were captured, so the constructor's parameter order
 * mirrors HomeContent's.
 */
package app.followup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.journal.HomeViewModel;
import app.shadowjournal.util.ChannelFactory;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback: calls the captured composable again with its arguments
public final class ForwardingFunction2Pair implements Function2 {
    public final HomeViewModel viewModel;
    public final Function0 onClick;
    /**
     * One-argument callback forwarded third to HomeContent; content is the other one-argument
     * callback and is passed sixth.
     */
    public final Function1 state;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function1 content;

    public ForwardingFunction2Pair(HomeViewModel viewModel, Function0 onClick, Function1 state, Function0 onDismiss, Function0 onConfirm, Function1 content, int dummy) {
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.state = state;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // composer must be a Composer and changed an Integer, or the casts throw
        // ClassCastException.
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is read and dropped; the value passed on is always
        // RecomposeScopeImplKt.updateChangedFlags(1).
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ChannelFactory.HomeContent(this.viewModel, this.onClick, this.state, this.onDismiss, this.onConfirm, this.content, c, flags);
        return Unit.INSTANCE;
    }
}
