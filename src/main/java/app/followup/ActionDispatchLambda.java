/*
 * Holds the arguments of one of five composable calls and replays that call when invoked as a
 * two-argument function with the Compose composer as the first argument. Each constructor fixes
 * mode and stores its values in the shared Object fields, so what host, key, callback and state
 * hold depends on mode. invoke casts them back to the types that mode's target expects. The second
 * argument is ignored, and every branch returns Unit.
 */
package app.followup;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import app.helpers.AppHelpers;
import app.journal.FollowUpViewModel;
import app.journal.SessionViewModel;
import app.data.models.PackEntity;
import app.question.QuestionPicker;
import app.shadowjournal.util.ChannelFactory;
import app.ui3.ComposeHelpers;
import app.widget.ActionButton;
import kotlin.jvm.functions.Function0;

public final class ActionDispatchLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the branch in invoke. Modes 0 to 3 each have a case; any other value, including the 4
     * set by the all-String constructor, falls to the ActionButton call.
     */
    public final int mode;
    public final Object host;
    public final Object key;
    public final Object callback;
    public final boolean enabled;
    public final Object state;

    /**
     * Builds mode 1. callback is the Function0 and state is the Function1 that QuestionPicker.show
     * receives.
     */
    public ActionDispatchLambda(FollowUpViewModel host, String key, Function0 callback, boolean enabled, Function1 state, int i) {
        this.mode = 1;
        this.host = host;
        this.key = key;
        this.callback = callback;
        this.enabled = enabled;
        this.state = state;
    }
    /**
     * Mode 2 renders ChannelFactory.TextField. Here callback is an TextStyle, not a Function0.
     */
    public ActionDispatchLambda(Modifier host, String key, Function1 state, TextStyle callback, boolean enabled, int i) {
        this.mode = 2;
        this.host = host;
        this.key = key;
        this.state = state;
        this.callback = callback;
        this.enabled = enabled;
    }
    /**
     * Builds mode 4, which the default branch serves. The three strings reach ActionButton.show in
     * the order key, state, callback.
     */
    public ActionDispatchLambda(Modifier host, String key, String state, boolean enabled, String callback, int i) {
        this.mode = 4;
        this.host = host;
        this.key = key;
        this.state = state;
        this.enabled = enabled;
        this.callback = callback;
    }
    /**
     * The only way to get modes 0 and 3. Mode 0 expects a SessionViewModel host, a String key and
     * a Function1 state. Mode 3 expects an Modifier host, a PackEntity state and a Function0 key.
     */
    public ActionDispatchLambda(Object host, Object state, Function0 function, Object key, boolean enabled, int i, int mode) {
        this.mode = mode;
        this.host = host;
        this.state = state;
        this.callback = function;
        this.key = key;
        this.enabled = enabled;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        // A mode that does not match the stored types only fails here, as a ClassCastException
        // from the casts, and not when the object is built.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) p1;
                // Modes 0 to 3 pass the same mask, updateChangedFlags(1), with only the low bit
                // set in its input.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);

                String $funcName = (String) this.key;
                boolean $hasError = this.enabled;
                // The arguments are reordered for the callee: state goes before callback, then key
                // and enabled.
                AppHelpers.CollectionEditorScreen((SessionViewModel) this.host, (Function1) this.state, (Function0) this.callback, $funcName, $hasError, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);

                QuestionPicker.show((FollowUpViewModel) this.host, (String) this.key, (Function0) this.callback, this.enabled, (Function1) this.state, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);

                ChannelFactory.TextField((Modifier) this.host, (String) this.key, (Function1) this.state, (TextStyle) this.callback, this.enabled, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);

                ComposeHelpers.BoltStateRow((Modifier) this.host, (PackEntity) this.state, (Function0) this.callback, (Function0) this.key, this.enabled, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                // Only this branch feeds 24625 rather than 1 into updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(24625);

                ActionButton.show((Modifier) this.host, (String) this.key, (String) this.state, this.enabled, (String) this.callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
