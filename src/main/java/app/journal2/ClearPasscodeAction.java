/*
 * A suspend lambda for a DataStore edit that deletes the stored passcode. invoke builds a fresh
 * copy bound to the MutablePreferences argument, then runs invokeSuspend at once, which removes
 * the passcode key and finishes without suspending.
 */
package app.journal2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ClearPasscodeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public ClearPasscodeAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearPasscodeAction action = new ClearPasscodeAction(2, continuation);
        action.value = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failed Result. invoke passes Unit, so it falls through to the
        // removal, which changes nothing when no passcode is stored.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.value).remove(AppPreferenceKeys.passcode);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearPasscodeAction action = (ClearPasscodeAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
}
