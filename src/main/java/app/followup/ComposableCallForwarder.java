/*
 * Calls one of ten composable functions again with three captured values and the current composer,
 * picking the target by kind. The constructors store the values under primary, secondary and
 * callback in differing argument orders, and each switch branch casts those fields back to the
 * types its target expects, so a constructor's order must match the branch it feeds. The incoming
 * changed argument is unboxed and discarded; each branch instead passes V.b_2.C applied to its own
 * fixed constant.
 */
package app.followup;

import V.Composer;
import app.journal.ChatViewModel;
import app.journal.HomeViewModel;
import app.journal.TagViewModel;
import app.journal.state.PasscodeStatus;
import app.journal.state.SearchState;
import app.journal.state.UserTagWithHowManyTimesUsed;
import app.reflect.StateSyncer;
import app.shadowjournal.util.AppUtilsKt;
import app.shadowjournal.util.ChannelFactory;
import app.tags.TagComposables;
import app.ui.compat.CompatHelpers;
import app.ui3.ComposeHelpers;
import app.views.TextBlocks;
import app.widgets.ValueConverter;
import n7.Unit;

import kotlin.jvm.functions.Function0;

// Recomposition callbacks: each kind calls its composable again with the captured arguments
public final class ComposableCallForwarder implements B7.d_2 {
    /**
     * Selects the branch in invoke; values other than 0 to 8 fall to the default LabelledRow call.
     */
    public final int kind;
    public final Object secondary;
    public final Object primary;
    public final Object callback;

    /**
     * Stores modifier in secondary, text in primary and options in callback, the layout read by
     * kind 7 (TitledText) and by the default branch; dummy1 is ignored.
     */
    public ComposableCallForwarder(h0.p_2 modifier, String text, Object options, int dummy1, int kind) {
        this.kind = kind;
        this.secondary = modifier;
        this.primary = text;
        this.callback = options;
    }

    /**
     * Takes primary, secondary and callback in that order; dummy1 is not stored.
     */
    public ComposableCallForwarder(Object primary, Object secondary, Function0 onClick, int dummy1, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = onClick;
    }

    /**
     * Fills the same fields as the previous constructor but takes the Function0 as its second
     * argument; only the Java parameter order differs.
     */
    public ComposableCallForwarder(Object primary, Function0 onClick, Object secondary, int dummy1, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.callback = onClick;
        this.secondary = secondary;
    }

    /**
     * Always builds kind 8 and stores the tag item in primary, the first callback in callback and
     * onClick in secondary, matching the TagItem call in invoke.
     */
    public ComposableCallForwarder(Function0 callback, UserTagWithHowManyTimesUsed item, Function0 onClick, int dummy) {
        this.kind = 8;
        this.callback = callback;
        this.primary = item;
        this.secondary = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0: {
                // The constant differs per branch (1, 7, 385 or 55) and is passed through V.b_2.C;
                // changing one changes the int the target receives.
                int flags = V.b_2.C(1);
                StateSyncer.PromptField((String) this.primary, (ChatViewModel) this.secondary, (Function0) this.callback, c, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = V.b_2.C(1);
                CompatHelpers.renderJournalScreen((TagViewModel) this.primary, (Function0) this.callback, (Function0) this.secondary, c, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = V.b_2.C(7);
                r7.g_2.E((h0.p_2) this.primary, (Function0) this.callback, (PasscodeStatus) this.secondary, c, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = V.b_2.C(385);
                ChannelFactory.SearchHeader((HomeViewModel) this.primary, (SearchState) this.secondary, (Function0) this.callback, c, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                int flags = V.b_2.C(1);
                ChannelFactory.SheetPanel((h0.m_2) this.primary, (S.w0_2) this.secondary, (Function0) this.callback, c, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                int flags = V.b_2.C(1);
                ValueConverter.ButtonPair((h0.p_2) this.primary, (Function0) this.callback, (Function0) this.secondary, c, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                int flags = V.b_2.C(385);
                AppUtilsKt.ThemeDialog((String) this.primary, (B7.b_2) this.secondary, (Function0) this.callback, c, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                int flags = V.b_2.C(385);
                TextBlocks.TitledText((h0.p_2) this.secondary, (String) this.primary, (String) this.callback, c, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                int flags = V.b_2.C(1);
                TagComposables.TagItem((Function0) this.callback, (UserTagWithHowManyTimesUsed) this.primary, (Function0) this.secondary, c, flags);
                return Unit.INSTANCE;
            }
            default: {
                // Covers every kind outside 0 to 8 and passes secondary first, then primary,
                // unlike most other branches.
                int flags = V.b_2.C(55);
                ComposeHelpers.LabelledRow((h0.p_2) this.secondary, (String) this.primary, (Function0) this.callback, c, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
