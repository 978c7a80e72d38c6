/*
 * Sets or flips a Boolean held in a Compose MutableState when invoked as a no-argument Kotlin
 * callback. The int kind chosen at construction picks the write: kind 0 and any value above 7
 * store true, kinds 1 through 5 store false, and kinds 6 and 7 negate the current value.
 */
package app.followup;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {
    public final int kind;
    /**
     * The MutableState written on each invoke; kinds 6 and 7 cast its current value to Boolean, so
     * it must hold a non-null Boolean for them.
     */
    public final androidx.compose.runtime.MutableState viewModel;

    public BooleanStateSetter(androidx.compose.runtime.MutableState viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Boolean value = true;
                this.viewModel.setValue(value);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean value = false;
                this.viewModel.setValue(value);
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean value = false;
                this.viewModel.setValue(value);
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean value = false;
                this.viewModel.setValue(value);
                return Unit.INSTANCE;
            }
            case 4: {
                Boolean value = false;
                this.viewModel.setValue(value);
                return Unit.INSTANCE;
            }
            case 5: {
                Boolean value = false;
                this.viewModel.setValue(value);
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.MutableState vm = this.viewModel;
                // Reads then writes in two steps, so false becomes true and true becomes false; a
                // null value fails here with NullPointerException and a non-Boolean one with
                // ClassCastException.
                vm.setValue(!(Boolean) vm.getValue());
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.MutableState vm = this.viewModel;
                vm.setValue(!(Boolean) vm.getValue());
                return Unit.INSTANCE;
            }
            default: {
                Boolean value = true;
                this.viewModel.setValue(value);
                return Unit.INSTANCE;
            }
        }
    }
}
