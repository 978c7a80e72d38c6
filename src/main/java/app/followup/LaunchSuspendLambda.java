package app.followup;

import kotlinx.coroutines.CoroutineScope;
import app.journal.PromptLoadContinuation;
import app.journal.ReadingViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that hands a PromptLoadContinuation for index to launch and returns Unit
 * without using that call's result.
 */
public final class LaunchSuspendLambda extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReadingViewModel viewModel;
    public final int index;

    public LaunchSuspendLambda(ReadingViewModel viewModel, int index, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LaunchSuspendLambda(viewModel, index, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        ReadingViewModel vm = this.viewModel;
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PromptLoadContinuation(vm, index, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke copies the view model and index into a new instance through create before
        // running invokeSuspend.
        LaunchSuspendLambda created = (LaunchSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        created.invokeSuspend(unit);
        return unit;
    }
}
