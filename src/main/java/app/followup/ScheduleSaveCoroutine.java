/*
 * Coroutine body that sends two events to a FollowUpViewModel: a StoreInputEvent carrying message,
 * then PageEvent. b copies the view model and message into a fresh instance bound to the new
 * continuation, and invoke runs b and then g.
 */
package app.followup;

import app.event.PageEvent;
import app.event.StoreInputEvent;
import app.journal.FollowUpViewModel;

public final class ScheduleSaveCoroutine extends t7.i implements B7.d_2 {
    public final FollowUpViewModel viewModel;
    public final String message;

    public ScheduleSaveCoroutine(FollowUpViewModel viewModel, String message, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.message = message;
    }

    @Override
    public final r7.d_2 b(Object obj, r7.d_2 continuation) {
        return new ScheduleSaveCoroutine(viewModel, message, continuation);
    }

    @Override
    public final Object g(Object obj) {
        n7.a_2.f(obj);

        // StoreInputEvent is sent before PageEvent. Swapping these two lines changes the order in
        // which onEvent receives them.
        viewModel.onEvent(new StoreInputEvent(message));
        viewModel.onEvent(PageEvent.INSTANCE);
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScheduleSaveCoroutine) b((M7.D_2) obj, (r7.d_2) obj2)).g(n7.C_2.a);
    }
}
