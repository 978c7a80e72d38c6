/*
 * A suspend lambda for a DataStore edit that sets the appReview flag to true. invoke makes a copy
 * bound to the MutablePreferences argument and runs it to completion without suspending.
 */
package app.journal2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

public final class MarkAppReviewedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public MarkAppReviewedAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a new instance each time and leaves this one's value unset, so one instance can
        // back repeated edits.
        MarkAppReviewedAction action = new MarkAppReviewedAction(2, continuation);
        action.value = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.value;
        // Always writes TRUE, so a second run leaves the stored value unchanged.
        mutablePreferences.set(AppPreferenceKeys.appReview, Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MarkAppReviewedAction action = (MarkAppReviewedAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
}
