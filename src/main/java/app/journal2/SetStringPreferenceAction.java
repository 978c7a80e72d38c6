/*
 * A suspend lambda for a DataStore edit that stores its captured text under
 * AppPreferenceKeys.appTheme. invoke binds a fresh copy to the MutablePreferences argument and
 * runs invokeSuspend directly, so the edit never suspends.
 */
package app.journal2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SetStringPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public Object value;

    public SetStringPreferenceAction(String text, Continuation completion) {
        super(2, completion);
        this.text = text;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Passes text through, so the copy writes the same theme string as its source.
        SetStringPreferenceAction action = new SetStringPreferenceAction(this.text, continuation);
        action.value = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws only if resumed with a failed Result; invoke passes Unit, so the write always
        // follows on that path.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.value;
        // Overwrites any theme already stored under appTheme.
        mutablePreferences.set(AppPreferenceKeys.appTheme, this.text);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetStringPreferenceAction action = (SetStringPreferenceAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
}
