/*
 * Stores the arguments for PromptKt.PromptItem. When called with a p_2 and an Integer, it forwards
 * them all plus the composer to PromptItem and returns Unit.a.
 */
package app.followup;

import B7.d_2;
import V.b_2;
import V.p_2;
import app.model.Prompt;
import app.prompt.PromptKt;
import kotlin.jvm.functions.Function0;
import n7.Unit;

public final class ComposeFunctionBinder implements d_2 {

    public ComposeFunctionBinder(String text, Prompt style, boolean enabled, Function0 onClick, boolean expanded, int changedBits) {
        this.text = text;
        this.style = style;
        this.enabled = enabled;
        this.onClick = onClick;
        this.expanded = expanded;
        this.changedBits = changedBits;
    }
    public final String text;
    public final Prompt style;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean expanded;
    public final int changedBits;

    @Override
    public final Object invoke(Object o1, Object o2) {
        // o2 is unboxed as an Integer only to check its type; its value is never used, and a
        // non-Integer throws ClassCastException.
        p_2 composer = (p_2) o1;
        ((Integer) o2).intValue();
        // Bit 0 is set before b_2.C sees the value: changedBits 6 becomes 7, and 7 stays 7.
        int i = this.changedBits | 1;
        PromptKt.PromptItem(this.text, this.style, this.enabled, this.onClick, this.expanded, composer, b_2.C(i));
        return Unit.a;
    }
}
