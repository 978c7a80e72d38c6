package app.followup;

import V.Composer;
import app.journal.HomeViewModel;
import app.shadowjournal.util.ChannelFactory;
import n7.Unit;

import kotlin.jvm.functions.Function0;

// Recomposition callback: calls the captured composable again with its arguments
public final class ForwardingFunction2Pair implements B7.d_2 {
    /**
     * Captures every argument of ChannelFactory.HomeContent so the same call can be repeated; the
     * fields follow the call's parameter order.
     */
    public final HomeViewModel viewModel;
    public final Function0 onClick;
    public final B7.b_2 state;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final B7.b_2 content;

    public ForwardingFunction2Pair(HomeViewModel viewModel, Function0 onClick, B7.b_2 state, Function0 onDismiss, Function0 onConfirm, B7.b_2 content, int dummy) {
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.state = state;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is read and dropped; the value passed on is always
        // V.b_2.C(1).
        int flags = V.b_2.C(1);
        ChannelFactory.HomeContent(this.viewModel, this.onClick, this.state, this.onDismiss, this.onConfirm, this.content, c, flags);
        return Unit.INSTANCE;
    }
}
