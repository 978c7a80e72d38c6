/*
 * Calls one of two list composables again with the captured items, title, click callback, state
 * and content, choosing by kind. Each constructor fixes kind itself: the one taking a
 * CollectionEvent sets 0 and feeds ChannelFactory.ItemListScreen, and the one taking a Function0
 * content sets 1 and feeds TagComposables.TagListSection.
 */
package app.followup;

import V.Composer;
import app.events.CollectionEvent;
import app.shadowjournal.util.ChannelFactory;
import app.tags.TagComposables;
import n7.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Recomposition callback: calls the captured composable again with its arguments
public final class ForwardingFunction2 implements B7.d_2 {
    /**
     * Typed Object because it holds either a CollectionEvent or a Function0; invoke casts it
     * according to kind.
     */
    public final Object content;
    public final B7.b_2 state;
    public final Function0 onClick;
    public final List items;
    public final String title;
    public final int kind;

    public ForwardingFunction2(String title, Function0 onClick, List items, B7.b_2 state, Function0 content, int dummy) {
        this.kind = 1;
        this.title = title;
        this.onClick = onClick;
        this.items = items;
        this.state = state;
        this.content = content;
    }

    public ForwardingFunction2(List items, CollectionEvent content, B7.b_2 state, String title, Function0 onClick, int dummy) {
        this.kind = 0;
        this.items = items;
        this.content = content;
        this.state = state;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        switch (this.kind) {
            case 0:
                // The changed argument is ignored, and both branches pass V.b_2.C(1).
                ChannelFactory.ItemListScreen(this.items, (CollectionEvent) this.content, this.state, this.title, this.onClick, c, V.b_2.C(1));
                return Unit.INSTANCE;
            default:
                TagComposables.TagListSection(this.title, this.onClick, this.items, this.state, (Function0) this.content, c, V.b_2.C(1));
                return Unit.INSTANCE;
        }
    }
}
