/*
 * Continuation record for SwitchCollector.emit: invokeSuspend stores the resume value, then
 * re-enters emit on the switchCollector given at construction, passing itself.
 */
package app.journal2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.flows.SwitchCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public Object result;
    public int label;
    public final SwitchCollector switchCollector;

    public FlowCollectContinuation(SwitchCollector switchCollector, Continuation continuation) {
        super(continuation);
        this.switchCollector = switchCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The low bits keep their step count and only the sign bit is added; for example, 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return switchCollector.emit(null, this);
    }
}
