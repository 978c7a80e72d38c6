package app.followup;

/**
 * Both modes read the value through holder.d.b on every call; nothing is cached.
 */
public final class ValueGetter implements kotlin.jvm.functions.Function0 {

    public final int mode;
    public final E.D_2 holder;

    public ValueGetter(E.D_2 holder, int variant) {
        this.mode = variant;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ((V.e0_2) this.holder.d.b).h();
            default:
                return ((V.e0_2) this.holder.d.b).h();
        }
    }
}
