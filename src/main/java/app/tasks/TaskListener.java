package app.tasks;

import app.journal.FeedbackDialogState;
import app.journal.HomeViewModel3;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * The listeners FetchTokenJob puts on the feedback Task. Kind 3 (success) hands the result to its
 * target, a Function1 (CardEventHandler 2: the text is cleared). Kind 4 (failure) has the settings
 * view model as target: sending ends and the text stays, so it can be sent again.
 */
public final class TaskListener implements OnSuccessListener, OnFailureListener {
    public final Object target;
    public final int kind;

    public TaskListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        ((Function1) this.target).invoke(result);
    }

    @Override
    public final void onFailure(Exception exception) {
        HomeViewModel3 viewModel = (HomeViewModel3) this.target;
        viewModel.setState(FeedbackDialogState.copy(viewModel.getState(), false, null, null, false, 23));
    }
}
