/*
 * Holds every argument of TaskListContent and replays them when invoked with a Composer, ignoring
 * the second invoke argument. The stored list, handler, label, callback, flags and countTwo are
 * forwarded unchanged. Only countOne is adjusted before it reaches the runtime.
 */
package app.onboarding;

import app.compose.util.ComposeUtilsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class BulkCall implements Function2 {

    public final java.util.ArrayList items;
    public final Function1 handler;
    public final java.util.List entries;
    public final String label;
    public final Function0 onComplete;
    public final boolean flagOne;
    public final boolean flagTwo;
    /**
     * Changed-flags word that is passed on to updateChangedFlags after its lowest bit is set.
     */
    public final int countOne;
    public final int countTwo;

    public BulkCall(java.util.ArrayList items, Function1 handler, java.util.List entries, String label, Function0 onComplete, boolean flagOne, boolean flagTwo, int countOne, int countTwo) {
        this.items = items;
        this.handler = handler;
        this.entries = entries;
        this.label = label;
        this.onComplete = onComplete;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.countOne = countOne;
        this.countTwo = countTwo;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // countOne | 1 forces bit 0 on, so 6 becomes 7 and 7 stays 7, while countTwo goes through
        // as given.
        ComposeUtilsKt.TaskListContent(items, handler, entries, label, onComplete, flagOne, flagTwo, composer, RecomposeScopeImplKt.updateChangedFlags(countOne | 1), countTwo);
        return kotlin.Unit.INSTANCE;
    }
}
