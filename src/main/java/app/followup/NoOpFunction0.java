package app.followup;

import kotlin.jvm.functions.Function0;

public final class NoOpFunction0 implements Function0<kotlin.Unit> {
    public final int mode;

    /**
     * mode is stored, but invoke's result is the same whatever value is passed.
     */
    public NoOpFunction0(int i) {
        this.mode = i;
    }


    /**
     * Every mode returns Unit and does nothing else.
     */
    @Override
    public final kotlin.Unit invoke() {
        switch (this.mode) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
