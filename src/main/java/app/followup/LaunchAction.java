/*
 * Starts one of two coroutine bodies, each built around holder, by passing it with scope to
 * M7.F_2.y. Mode 0 returns n7.C_2.a, while other modes return whatever y returns.
 */
package app.followup;

public final class LaunchAction implements kotlin.jvm.functions.Function0 {

    public final int mode;
    public final M7.D_2 scope;
    public final E.D_2 holder;

    /**
     * holder comes before the scope in the parameter list, the reverse of the field order.
     */
    public LaunchAction(int i, E.D_2 holder, M7.D_2 coroutineScope) {
        this.mode = i;
        this.scope = coroutineScope;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                RefreshCoroutine refreshCoroutine = new RefreshCoroutine(this.holder, null);
                M7.F_2.y(this.scope, null, 0, refreshCoroutine, 3);
                return n7.C_2.a;
            default:
                return M7.F_2.y(this.scope, null, 0, new HolderUpdateCoroutine(this.holder, null), 3);
        }
    }
}
