/*
 * A Function0 that calls first, then second, and returns Unit; the stored mode picks a switch
 * branch, but both branches take the same steps.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Runs two actions in sequence.
 */
public final class SequentialActionRunner implements Function0 {
    public final int mode;
    public final Function0 first;
    public final Function0 second;

    public SequentialActionRunner(Function0 first, Function0 second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 1:
                this.first.invoke();
                // second runs only if first returns normally.
                this.second.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.first.invoke();
                this.second.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
