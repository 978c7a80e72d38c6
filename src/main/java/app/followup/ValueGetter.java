package app.followup;

import androidx.compose.foundation.lazy.LazyListState;

/**
 * Both modes read the value through holder.d.b on every call; nothing is cached.
 */
public final class ValueGetter implements kotlin.jvm.functions.Function0 {

    public final int mode;
    public final LazyListState holder;

    public ValueGetter(LazyListState holder, int variant) {
        this.mode = variant;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // holder.d.b: the scroll position's index state, read through the public getter.
                return this.holder.getFirstVisibleItemIndex();
            default:
                // holder.d.b: the scroll position's index state, read through the public getter.
                return this.holder.getFirstVisibleItemIndex();
        }
    }
}
