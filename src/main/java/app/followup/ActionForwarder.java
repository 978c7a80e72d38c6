/*
 * Captures every argument that AbstractDecoder.MainScreen needs and replays them when Compose
 * invokes it with a Composer and an Integer. The constructor stores each parameter by position,
 * not by name: for example actions becomes onError and p becomes onFilter. invoke then passes the
 * fields in the order MainScreen expects. The same MainScreen call is made on every invocation,
 * with flags that are computed fresh each time.
 */
package app.followup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.mainscreen.AbstractDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionForwarder implements Function2 {

    public final boolean enabled;
    public final app.journal.MainScreenViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onFilter;
    public final Function1 onLoad;
    public final Function1 onFilter2;
    public final kotlin.jvm.functions.Function0 onError;
    public final kotlin.jvm.functions.Function0 onClose;
    public final kotlin.jvm.functions.Function0 onSave;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onOpen;

    /**
     * Reordering either the parameter-to-field assignments here or the argument list in invoke
     * changes which callback MainScreen receives for each role, because both lists are purely
     * positional.
     */
    public ActionForwarder(app.journal.MainScreenViewModel mainViewModel, Function1 function1, kotlin.jvm.functions.Function0 actions, kotlin.jvm.functions.Function0 journalEntries, kotlin.jvm.functions.Function0 wordsMap, kotlin.jvm.functions.Function0 actions2, boolean compositionLocal, kotlin.jvm.functions.Function0 p, kotlin.jvm.functions.Function0 appState, Function1 date, kotlin.jvm.functions.Function0 p1, int i) {
        this.viewModel = mainViewModel;
        this.onLoad = function1;
        this.onError = actions;
        this.onRetry = journalEntries;
        this.onBack = wordsMap;
        this.onOpen = actions2;
        this.enabled = compositionLocal;
        this.onFilter = p;
        this.onClose = appState;
        this.onFilter2 = date;
        this.onSave = p1;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 1, not from the incoming Integer, so every call passes
        // the same value to MainScreen.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The field order here mirrors MainScreen's parameters. The composer must be the one
        // Compose passed in as obj.
        AbstractDecoder.MainScreen(this.viewModel, this.onLoad, this.onError, this.onRetry, this.onBack, this.onOpen, this.enabled, this.onFilter, this.onClose, this.onFilter2, this.onSave, composer, flags);
        return Unit.INSTANCE;
    }
}
