/*
 * A suspend lambda for a DataStore edit that stores its captured enabled flag under
 * OnboardingPreferenceKeys.isShadowWorkStartingPage. invoke makes a copy bound to the
 * MutablePreferences argument and runs it straight through without suspending.
 */
package app.journal2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.Preferences.Key;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SetBooleanPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public Object value;

    public SetBooleanPreferenceAction(boolean enabled, Continuation completion) {
        // Arity is fixed at 2 and enabled is final, so the value written is the one given at
        // construction.
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies enabled into the new instance, so the copy writes the same flag as its source;
        // for example, false stays false.
        SetBooleanPreferenceAction action = new SetBooleanPreferenceAction(this.enabled, continuation);
        action.value = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.value;
        Boolean b = Boolean.valueOf(this.enabled);
        Key key = OnboardingPreferenceKeys.isShadowWorkStartingPage;
        mutablePreferences.set(key, b);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetBooleanPreferenceAction action = (SetBooleanPreferenceAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
}
