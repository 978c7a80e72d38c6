/*
 * Holds one set of ComposeHelpers.EntryEditor arguments so the Compose runtime can recompose that
 * editor with them. The runtime invokes it with a Composer, and it calls EntryEditor again with
 * the stored values, forcing the call and adjusting the caller's changed flags.
 */
package editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.data.models.PromptEntity;
import app.journal.state.ScreenMode;
import app.ui3.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes EntryEditor with the arguments it was called with.
 */
public final class EntryToolbarRestart implements Function2<Composer, Integer, Unit> {
    public final String text;
    public final PromptEntity prompt;
    public final Function0<Unit> navBack;
    public final Function0<Unit> onDown;
    public final Function0<Unit> onUp;
    public final boolean enabled;
    /**
     * Boxed, so null is passed on to EntryEditor as it is.
     */
    public final Boolean favorite;
    public final Function0<Unit> saveEntry;
    public final Function0<Unit> favPrompt;
    public final Function0<Unit> showHideUserTags;
    public final Function0<Unit> getPrediction;
    public final ScreenMode boltState;
    /**
     * The caller's changed bitmask from the original call. It is combined with the force bit at
     * each restart.
     */
    public final int changed;

    public EntryToolbarRestart(String text, PromptEntity prompt, Function0<Unit> navBack, Function0<Unit> onDown, Function0<Unit> onUp,
            boolean enabled, Boolean favorite, Function0<Unit> saveEntry, Function0<Unit> favPrompt, Function0<Unit> showHideUserTags,
            Function0<Unit> getPrediction, ScreenMode boltState, int changed) {
        this.text = text;
        this.prompt = prompt;
        this.navBack = navBack;
        this.onDown = onDown;
        this.onUp = onUp;
        this.enabled = enabled;
        this.favorite = favorite;
        this.saveEntry = saveEntry;
        this.favPrompt = favPrompt;
        this.showHideUserTags = showHideUserTags;
        this.getPrediction = getPrediction;
        this.boltState = boltState;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // changed | 1 sets bit 0, the Compose flag that forces this call to recompose instead of
        // skipping. updateChangedFlags then adapts the remaining bits from the original call for
        // reuse in a restart.
        ComposeHelpers.EntryEditor(this.text, this.prompt, this.navBack, this.onDown, this.onUp, this.enabled, this.favorite, this.saveEntry,
                this.favPrompt, this.showHideUserTags, this.getPrediction, this.boltState, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
