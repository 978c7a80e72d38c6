/*
 * Coroutine body that copies one String into the view model's text-state flow. invoke casts its
 * first argument to String, create keeps it on a new instance, and invokeSuspend writes it. The
 * work finishes before invoke returns.
 */
package app.onboarding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StringValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Held as Object and cast back to String in invokeSuspend, and null passes both casts and is
     * written as null.
     */
    public Object value;
    public final OnboardingViewModel viewModel;

    public StringValueCoroutine(OnboardingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StringValueCoroutine stringValueCoroutine = new StringValueCoroutine(viewModel, continuation);
        stringValueCoroutine.value = obj;
        return stringValueCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = (String) value;
        viewModel.get_textState().setValue(str);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a String throws ClassCastException here, before any state
        // changes.
        StringValueCoroutine create = (StringValueCoroutine) create((String) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        create.invokeSuspend(result);
        return result;
    }
}
