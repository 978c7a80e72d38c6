/*
 * Zero-argument callback that pairs an optional listener with a state holder and runs one of two
 * fixed sequences chosen by kind. Kinds 0, 2, 4 and 6 call b() on the listener and then f(7) on
 * the holder cast to j_2. Kinds 1, 3, 5 and every other value call a() on the listener and then
 * pass the holder to m0.i.a. Each call returns Unit.a.
 */
package app.followup;

import H0.x0_2;
import m0.j_2;
import kotlin.jvm.functions.Function0;
import n7.Unit;

public final class SwitchableCleanup implements Function0 {
    public final int kind;
    /**
     * Declared as H0.S0_2 but cast to x0_2 on every call, so a non-null value of another type
     * throws ClassCastException. Null is allowed and skips the listener step.
     */
    public final H0.S0_2 listener;
    /**
     * Must be a j_2 for kinds 0, 2, 4 and 6, where it is cast. The other kinds pass it to m0.i.a
     * as declared.
     */
    public final m0.i stateHolder;

    public SwitchableCleanup(H0.S0_2 listener, m0.i stateHolder, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                x0_2 listener = (x0_2) this.listener;
                // The listener call comes before the holder call in every branch, so a throwing
                // listener leaves the holder untouched.
                if (listener != null) {
                    listener.b();
                }
                ((j_2) this.stateHolder).f(7);
                return Unit.a;
            }
            case 1: {
                x0_2 listener = (x0_2) this.listener;
                if (listener != null) {
                    listener.a();
                }
                m0.i.a(this.stateHolder);
                return Unit.a;
            }
            case 2: {
                x0_2 listener = (x0_2) this.listener;
                if (listener != null) {
                    listener.b();
                }
                ((j_2) this.stateHolder).f(7);
                return Unit.a;
            }
            case 3: {
                x0_2 listener = (x0_2) this.listener;
                if (listener != null) {
                    listener.a();
                }
                m0.i.a(this.stateHolder);
                return Unit.a;
            }
            case 4: {
                x0_2 listener = (x0_2) this.listener;
                if (listener != null) {
                    listener.b();
                }
                ((j_2) this.stateHolder).f(7);
                return Unit.a;
            }
            case 5: {
                x0_2 listener = (x0_2) this.listener;
                if (listener != null) {
                    listener.a();
                }
                m0.i.a(this.stateHolder);
                return Unit.a;
            }
            case 6: {
                x0_2 listener = (x0_2) this.listener;
                if (listener != null) {
                    listener.b();
                }
                ((j_2) this.stateHolder).f(7);
                return Unit.a;
            }
            // Reached by kind 7, by any value above 7 and by negatives, all of which take the a()
            // and m0.i.a sequence.
            default: {
                x0_2 listener = (x0_2) this.listener;
                if (listener != null) {
                    listener.a();
                }
                m0.i.a(this.stateHolder);
                return Unit.a;
            }
        }
    }
}
