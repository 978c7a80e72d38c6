/*
 * Continuation record for IndexCollector.emit: the resume value is kept in result, and emit is
 * called again on the bound collector with this object.
 */
package app.journal2;

import collectors.IndexCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PurchaseStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IndexCollector collector;

    public PurchaseStateContinuation(IndexCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit; for example, 2 becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
