/*
 * Continuation record for JournalRepository.getCollectionsWithSelection: it stores the resume
 * value and calls that method again on the bound repository, with itself as the continuation.
 */
package app.journal2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessCallContinuation extends ContinuationImpl {
    public Object value;
    public int index;
    public Object result;
    public int label;
    public final JournalRepository repository;

    public ProcessCallContinuation(JournalRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; for example, label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return repository.getCollectionsWithSelection(0, this);
    }
}
