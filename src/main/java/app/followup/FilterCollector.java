/*
 * Collects UiEvents and runs onMatch for one event class chosen by mode. Modes 0 and 1 react to
 * SuccessEvent, and every other mode reacts to ErrorEvent. All other events are ignored, and every
 * branch returns n7.C_2.a.
 */
package app.followup;

public final class FilterCollector implements P7.i {

    public final int mode;
    public final kotlin.jvm.functions.Function0 onMatch;

    public FilterCollector(int variant, kotlin.jvm.functions.Function0 callback) {
        this.mode = variant;
        this.onMatch = callback;
    }

    @Override // P7.i
    public final Object a(Object obj, r7.d_2 continuation) {
        switch (this.mode) {
            case 0:
                // The cast runs before instanceof: an object that is not a UiEvent throws a
                // ClassCastException, while a null passes the cast and simply fails the test.
                if (((app.event.UiEvent) obj) instanceof app.event.SuccessEvent) {
                    this.onMatch.invoke();
                }
                return n7.C_2.a;
            case 1:
                if (((app.event.UiEvent) obj) instanceof app.event.SuccessEvent) {
                    this.onMatch.invoke();
                }
                return n7.C_2.a;
            default:
                if (((app.event.UiEvent) obj) instanceof app.event.ErrorEvent) {
                    this.onMatch.invoke();
                }
                return n7.C_2.a;
        }
    }
}
