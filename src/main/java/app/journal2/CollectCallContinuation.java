/*
 * Continuation record for JournalRepository.getJournalsByIds: invokeSuspend saves the resume value
 * in result and calls that method again with this object as its continuation.
 */
package app.journal2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectCallContinuation extends ContinuationImpl {
    public JournalRepository journalRepository;
    public Object result;
    public int label;
    public final JournalRepository repository;

    public CollectCallContinuation(JournalRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit only; for example, label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return repository.getJournalsByIds(null, this);
    }
}
