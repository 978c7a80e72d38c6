/*
 * Calls StateSyncer.LabeledTextField again with the nine arguments captured at construction and
 * the given composer. The changed argument is unboxed and ignored; the flags passed on come from
 * changedBits with its lowest bit set, run through V.b_2.C, while defaultBits goes through
 * unchanged.
 */
package app.followup;

import V.Composer;
import app.reflect.StateSyncer;
import n7.Unit;

import kotlin.jvm.functions.Function0;

// Recomposition callback for the text field composable
public final class ComposeTextFieldCall implements B7.d_2 {
    public final h0.p_2 modifier;
    public final Function0 onValueChange;
    public final Function0 onDone;
    public final String label;
    public final int maxLines;
    /**
     * Boxed, so it may hold null, which is passed to LabeledTextField as it is.
     */
    public final Integer minLines;
    public final float alpha;
    public final Function0 onClick;
    public final h0.m_2 contentModifier;
    public final int changedBits;
    public final int defaultBits;

    public ComposeTextFieldCall(h0.p_2 modifier, Function0 onValueChange, Function0 onDone, String label, int maxLines, Integer minLines, float alpha, Function0 onClick, h0.m_2 contentModifier, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.label = label;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.alpha = alpha;
        this.onClick = onClick;
        this.contentModifier = contentModifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // Example: changedBits 6 becomes 7 before V.b_2.C, and 7 stays 7, since the OR only sets
        // bit 0.
        int flags = V.b_2.C(this.changedBits | 1);
        StateSyncer.LabeledTextField(this.modifier, this.onValueChange, this.onDone, this.label, this.maxLines, this.minLines, this.alpha, this.onClick, this.contentModifier, c, flags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
