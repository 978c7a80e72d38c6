package app.followup;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Click callback: runs the captured handler
public final class ActionThunk implements Function0 {
    public final int kind;
    /**
     * Holds a Function1 when kind is 0 and a CardDataModel otherwise; a mismatch fails with
     * ClassCastException on invoke.
     */
    public final Object holder;

    public ActionThunk(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.functions.Function1 fn = (kotlin.jvm.functions.Function1) this.holder;
                fn.invoke(null);
                return Unit.INSTANCE;
            }
            default: {
                CardDataModel holder = (CardDataModel) this.holder;
                holder.getOnTap().invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
