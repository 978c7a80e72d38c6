/*
 * Zero-argument callback whose kind picks one action on a ReflectionViewModel's feedback state.
 * Kind 0 looks up a reference from the current dialog key, updates the state, and hands a
 * FetchTaskHandler to F_2.y. Kind 1 rewrites the state with showDialog negated, and any other kind
 * hands a ClearUserDataCoroutine to F_2.y. Each returns Unit.a.
 */
package app.followup;

import M7.F_2;
import androidx.lifecycle.S_2;
import app.dialog.DialogType;
import app.journal.ClearUserDataCoroutine;
import app.journal.FetchTaskHandler;
import app.journal.ReflectionViewModel;
import app.journal.state.FeedbackDialogShadowWorkState;
import kotlin.jvm.functions.Function0;
import n7.Unit;
import app.journal.ui.Continuation;
import u5.c_2;

public final class StateUpdateAction implements Function0 {
    public final int kind;
    public final ReflectionViewModel viewModel;

    public StateUpdateAction(ReflectionViewModel feedbackViewModel, int kind) {
        this.kind = kind;
        this.viewModel = feedbackViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ReflectionViewModel feedbackViewModel = this.viewModel;
                // The lookup reads dialogEnum.key before setFeedback replaces the feedback, so it
                // uses the value from before the update.
                c_2 reference = y0.c_2.x().a(feedbackViewModel.getFeedback().dialogEnum.key);
                // Mask 29 is binary 11101, which leaves bit 1 as the only clear bit of the low
                // five; that lines up with true in second position.
                feedbackViewModel.setFeedback(FeedbackDialogShadowWorkState.copy(feedbackViewModel.getFeedback(), null, true, false, null, 29));
                F_2.y(S_2.h(feedbackViewModel), null, 0, new FetchTaskHandler(reference, feedbackViewModel, (Continuation) null), 3);
                return Unit.a;
            case 1:
                ReflectionViewModel feedbackViewModel2 = this.viewModel;
                // The new showDialog argument is the negation of the current one, so true becomes
                // false. Mask 7 (binary 00111) leaves bits 3 and 4 clear, matching the fourth and
                // fifth arguments.
                FeedbackDialogShadowWorkState updated = FeedbackDialogShadowWorkState.copy(feedbackViewModel2.getFeedback(), null, false, !feedbackViewModel2.getFeedback().showDialog, DialogType.DEFAULT, 7);
                feedbackViewModel2.setFeedback(updated);
                return Unit.a;
            default:
                ReflectionViewModel feedbackViewModel3 = this.viewModel;
                F_2.y(S_2.h(feedbackViewModel3), null, 0, new ClearUserDataCoroutine(feedbackViewModel3, (Continuation) null), 3);
                return Unit.a;
        }
    }
}
