/*
 * A coroutine body that launches LoadAndPublish for the stored SessionViewModel in that view
 * model's viewModelScope and returns without waiting for it. create copies the captured view model
 * and query into a fresh instance bound to the new continuation. invoke chains create and
 * invokeSuspend, which is how a Kotlin two-argument suspend lambda starts.
 */
package app.followup;

import androidx.lifecycle.ViewModelKt;
import app.journal.LoadAndPublish;
import app.journal.SessionViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class FetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionViewModel viewModel;
    public final String query;

    public FetchCoroutine(SessionViewModel viewModel, String query, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchCoroutine(viewModel, query, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure, so the launch below only happens on a normal
        // start.
        ResultKt.throwOnFailure(obj);

        // Because the launch goes into viewModelScope and not the caller's scope, LoadAndPublish
        // outlives this coroutine and is tied to the view model's lifetime.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAndPublish(viewModel, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
