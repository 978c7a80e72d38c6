/*
 * Coroutine body that copies one Boolean into the view model's dismissed-state flow. invoke
 * unboxes its first argument, create stores it on a new instance, and invokeSuspend writes it with
 * setValue. There is no suspension point, so the flow holds the new value when invoke returns.
 */
package app.onboarding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EnabledFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create, not by the constructor, so an instance made by the constructor alone keeps
     * false.
     */
    public boolean enabled;
    public final OnboardingViewModel viewModel;

    public EnabledFlagCoroutine(OnboardingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnabledFlagCoroutine enabledFlagCoroutine = new EnabledFlagCoroutine(viewModel, continuation);
        enabledFlagCoroutine.enabled = ((Boolean) obj).booleanValue();
        return enabledFlagCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean z = enabled;
        kotlinx.coroutines.flow.MutableStateFlow flowState = viewModel.get_isDismissed();
        // A MutableStateFlow ignores a value equal to its current one, so writing true twice emits
        // only once.
        flowState.setValue(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EnabledFlagCoroutine create = (EnabledFlagCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        create.invokeSuspend(result);
        return result;
    }
}
