/*
 * Captures every argument for CompatHelpers.renderJournalTags and replays them whenever it is
 * invoked with a composer and an Integer. The constructor assigns parameters to fields by
 * position, and several names do not line up: onConfirm becomes onDismiss, onDismiss becomes
 * onValueChange, multiSelect becomes enabled, maxItems becomes maxLines, and allowNew becomes
 * singleLine. invoke passes the fields in constructor order, so the positions decide which role
 * each argument plays.
 */
package app.followup;

import app.ui.compat.CompatHelpers;
import java.util.List;

public final class ComposableWrapper implements B7.d_2 {

    public final List items;
    public final B7.b_2 onChange;
    public final String label;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final B7.b_2 onValueChange;
    public final B7.b_2 onSelect;
    public final boolean enabled;
    public final int maxLines;
    public final boolean singleLine;
    public final kotlin.jvm.functions.Function0 onStart;
    public final kotlin.jvm.functions.Function0 onEnd;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableWrapper(List tags, B7.b_2 onValueChange, String placeholder, kotlin.jvm.functions.Function0 onConfirm, B7.b_2 onDismiss, B7.b_2 onSelect, boolean multiSelect, int maxItems, boolean allowNew, kotlin.jvm.functions.Function0 onEditSelected, kotlin.jvm.functions.Function0 onClearSelection, int changedFlags, int defaultFlags) {
        this.items = tags;
        this.onChange = onValueChange;
        this.label = placeholder;
        this.onDismiss = onConfirm;
        this.onValueChange = onDismiss;
        this.onSelect = onSelect;
        this.enabled = multiSelect;
        this.maxLines = maxItems;
        this.singleLine = allowNew;
        this.onStart = onEditSelected;
        this.onEnd = onClearSelection;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // B7.d_2
    public final Object invoke(Object obj, Object obj2) {
        V.p_2 composer = (V.p_2) obj;
        ((Integer) obj2).getClass();
        // Only changedFlags gets its lowest bit set before conversion, while defaultFlags passes
        // through unchanged; for example a changedFlags of 6 goes in as 7.
        int changed = V.b_2.C(this.changedFlags | 1);
        int defaults = V.b_2.C(this.defaultFlags);
        CompatHelpers.renderJournalTags(this.items, this.onChange, this.label, this.onDismiss, this.onValueChange, this.onSelect, this.enabled, this.maxLines, this.singleLine, this.onStart, this.onEnd, composer, changed, defaults);
        return n7.C_2.a;
    }
}
