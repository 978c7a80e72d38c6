/*
 * Continuation record for JournalRepository.deleteUserTag: invokeSuspend keeps the resume value,
 * then calls deleteUserTag again on the bound repository with itself as the continuation.
 */
package app.journal2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexedSourceContinuation extends ContinuationImpl {
    public JournalRepository journalRepository;
    public int index;
    public Object result;
    public int label;
    public final JournalRepository repository;

    public IndexedSourceContinuation(JournalRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added; for example, label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return repository.deleteUserTag(0, this);
    }
}
