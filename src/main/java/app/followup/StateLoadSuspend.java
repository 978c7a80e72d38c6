/*
 * Suspending two-argument block over a ReflectionViewModel. invoke creates a copy with the
 * supplied continuation and runs invokeSuspend. invokeSuspend launches LoadTopicGroupsCoroutine in
 * the view model's viewModelScope and returns Unit.INSTANCE.
 */
package app.followup;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import app.journal.LoadTopicGroupsCoroutine;
import app.journal.ReflectionViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateLoadSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReflectionViewModel viewModel;

    public StateLoadSuspend(ReflectionViewModel feedbackViewModel, Continuation d) {
        super(2, d);
        this.viewModel = feedbackViewModel;
    }

    /**
     * Builds the copy from the stored view model plus the new continuation, so each invoke runs on
     * its own instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation d) {
        return new StateLoadSuspend(this.viewModel, d);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((StateLoadSuspend) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // throwOnFailure rethrows when o carries a failure, so nothing is launched in that case.
        ResultKt.throwOnFailure(o);
        // launch returns its Job without waiting, so invokeSuspend does not suspend here. The
        // coroutine belongs to viewModelScope and is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadTopicGroupsCoroutine((ReflectionViewModel) this.viewModel, (Continuation) null));
        return Unit.INSTANCE;
    }
}
