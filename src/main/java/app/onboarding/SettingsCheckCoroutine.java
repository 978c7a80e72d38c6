/*
 * Coroutine body that checks a captured NewPaywallState and asks the view model to load offers
 * only when that state has no lifetime package. invoke builds a fresh instance via create and runs
 * the check at once, with no suspension point.
 */
package app.onboarding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import state.NewPaywallState;

public final class SettingsCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Captured at construction, and create copies the reference, so every later instance checks
     * the same object.
     */
    public final NewPaywallState settings;
    public final OnboardingViewModel viewModel;

    public SettingsCheckCoroutine(NewPaywallState settings, OnboardingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.settings = settings;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingsCheckCoroutine(settings, viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A non-null package skips the load, so offers are requested only while the lifetime
        // option is still missing.
        if (settings.getLifetimePackage() == null) {
            viewModel.loadOffers();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SettingsCheckCoroutine create = (SettingsCheckCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        create.invokeSuspend(result);
        return result;
    }
}
