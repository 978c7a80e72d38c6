/*
 * Coroutine body that writes one Boolean into the view model's selected-state flow. invoke unboxes
 * its first argument, create stores it on a new instance, and invokeSuspend pushes it with
 * setValue. The body then returns Unit with no suspension in between.
 */
package app.onboarding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Assigned only in create, so a bare constructor call leaves it false.
     */
    public boolean visible;
    public final OnboardingViewModel viewModel;

    public ShowFlagCoroutine(OnboardingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowFlagCoroutine showFlagCoroutine = new ShowFlagCoroutine(viewModel, continuation);
        showFlagCoroutine.visible = ((Boolean) obj).booleanValue();
        return showFlagCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean z = visible;
        kotlinx.coroutines.flow.MutableStateFlow flowState = viewModel.get_selectedState();
        // Setting a value equal to the current one leaves the MutableStateFlow unchanged and emits
        // nothing.
        flowState.setValue(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowFlagCoroutine create = (ShowFlagCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        create.invokeSuspend(result);
        return result;
    }
}
