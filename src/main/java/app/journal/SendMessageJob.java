/*
 * A one-step suspend block bound to a ChatViewModel that sends the prompt currently held in the
 * view model's state through sendPrompt. create makes a fresh instance for each run, and invoke
 * runs it at once without suspending, returning Unit.
 */
package app.journal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Sends the prompt being written on the add-prompt screen, as ChatViewModel.sendPrompt does for a
 * chosen one.
 */
public final class SendMessageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel viewModel;

    public SendMessageJob(ChatViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy shares the same view model; only the continuation differs.
        return new SendMessageJob(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any prompt is sent.
        ResultKt.throwOnFailure(result);
        this.viewModel.sendPrompt(this.viewModel.getState().getPrompt());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SendMessageJob job = (SendMessageJob) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }
}
