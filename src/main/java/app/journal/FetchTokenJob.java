/*
 * Writes the view model's current feedback text to a Firebase database node and attaches callbacks
 * for the outcome. The node key is built by ComposeHelpers.initialsWithRandomSuffix from that same
 * feedback, under the DatabaseReference given at construction. invokeSuspend starts the write and
 * returns Unit without waiting for it.
 */
package app.journal;

import app.followup.CardEventHandler;
import app.tasks.TaskListener;
import com.google.firebase.database.DatabaseReference;
import app.ui3.ComposeHelpers;

import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchTokenJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DatabaseReference tokenClient;
    public final HomeViewModel3 viewModel;

    public FetchTokenJob(DatabaseReference tokenClient, HomeViewModel3 homeViewModel3, Continuation continuation) {
        super(2, continuation);
        this.tokenClient = tokenClient;
        this.viewModel = homeViewModel3;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The argument is ignored. Only the reference and the view model carry over to the new
        // job.
        return new FetchTokenJob(this.tokenClient, this.viewModel, continuation);
    }

    // Requests a token for the current input and reports success or failure to the view model.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        HomeViewModel3 viewModel = this.viewModel;
        // Feedback is read from getState twice, once here to build the child key and once as the
        // value written.
        String slug = ComposeHelpers.initialsWithRandomSuffix(viewModel.getState().getFeedback());
        Task performSetup = this.tokenClient
                .child(slug)
                .setValue(viewModel.getState().getFeedback());
        CardEventHandler cardEventHandler = new CardEventHandler(viewModel, 2);
        // The Task returned by setValue completes later. On success a TaskListener wrapping a
        // CardEventHandler runs, and on failure one wrapping the view model runs; both fire after
        // this method has returned.
        performSetup.addOnSuccessListener(
                new TaskListener(cardEventHandler, 3))
                .addOnFailureListener(new TaskListener(viewModel, 4));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        FetchTokenJob fetchtokenjob = (FetchTokenJob) create(object, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        fetchtokenjob.invokeSuspend(unit);
        return unit;
    }
}
