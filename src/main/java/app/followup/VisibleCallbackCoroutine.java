/*
 * When run, calls the callback once if the captured state has isRequested set, and does nothing
 * otherwise. The state is fixed at construction, so the check uses the state that was current when
 * this instance was created. invoke runs the body on a fresh copy built by b.
 */
package app.followup;

public final class VisibleCallbackCoroutine extends t7.i implements B7.d_2 {

    public final app.journal.state.SequenceEntriesState state;
    public final kotlin.jvm.functions.Function0 callback;

    public VisibleCallbackCoroutine(app.journal.state.SequenceEntriesState sequenceEntriesState, kotlin.jvm.functions.Function0 function0, r7.d_2 continuation) {
        super(2, continuation);
        this.state = sequenceEntriesState;
        this.callback = function0;
    }

    @Override
    public final r7.d_2 b(Object obj, r7.d_2 continuation) {
        return new VisibleCallbackCoroutine(this.state, this.callback, continuation);
    }

    @Override
    public final Object g(Object obj) {
        n7.a_2.f(obj);
        // A false flag skips the callback.
        if (this.state.isRequested) {
            this.callback.invoke();
        }
        return n7.C_2.a;
    }

    @Override // B7.d_2
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibleCallbackCoroutine) b((M7.D_2) obj, (r7.d_2) obj2)).g(n7.C_2.a);
    }
}
