/*
 * Coroutine body whose only work is to start a PaywallRefreshCoroutine on the view model's
 * viewModelScope. invoke makes a fresh instance via create and runs it straight away. The launch
 * does not wait: this body returns Unit at once, and the refresh runs on viewModelScope rather
 * than on the scope passed to invoke.
 */
package app.onboarding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoadPaywallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OnboardingViewModel viewModel;

    public LoadPaywallCoroutine(OnboardingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadPaywallCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        OnboardingViewModel onboardingViewModel = viewModel;
        // CoroutineStart.DEFAULT schedules the refresh on the scope's dispatcher instead of
        // running it inside this call.
        BuildersKt.launch(ViewModelKt.getViewModelScope(onboardingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaywallRefreshCoroutine(onboardingViewModel, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadPaywallCoroutine create = (LoadPaywallCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        create.invokeSuspend(result);
        return result;
    }
}
