/*
 * Holds one set of ComposeHelpers.PackItem arguments for the Compose runtime. When it is invoked
 * with a Composer, it calls PackItem again with the stored modifier, pack, callbacks and flags,
 * forcing that call.
 */
package packs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.journal.state.PackWithDateInfo;
import app.ui3.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes PackItem with the arguments it was called with.
 */
public final class PackRowRestart implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final PackWithDateInfo pack;
    public final Function1<PackWithDateInfo, Unit> onClick;
    public final boolean locked;
    public final Function0<Unit> navToPremium;
    public final boolean highlighted;
    /**
     * The changed bitmask from the original PackItem call.
     */
    public final int changed;
    /**
     * Bitmask of the parameters the original caller left at their defaults. It is passed back
     * unchanged, so those parameters take their default values again on each restart.
     */
    public final int defaults;

    public PackRowRestart(Modifier modifier, PackWithDateInfo pack, Function1<PackWithDateInfo, Unit> onClick, boolean locked,
            Function0<Unit> navToPremium, boolean highlighted, int changed, int defaults) {
        this.modifier = modifier;
        this.pack = pack;
        this.onClick = onClick;
        this.locked = locked;
        this.navToPremium = navToPremium;
        this.highlighted = highlighted;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // changed | 1 sets the force bit so PackItem recomposes instead of skipping, and
        // updateChangedFlags adapts the other bits of the original flags for the restart.
        ComposeHelpers.PackItem(this.modifier, this.pack, this.onClick, this.locked, this.navToPremium, this.highlighted, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
