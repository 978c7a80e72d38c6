/*
 * Continuation record for JournalRepository.removeJournalEntries: invokeSuspend stores the resume
 * value and re-enters that method on the bound repository, passing itself as the continuation.
 */
package app.journal2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class IteratorCallContinuation extends ContinuationImpl {
    public JournalRepository journalRepository;
    /**
     * This field is public and mutable, as are journalRepository and index. Only repository is
     * final and fixed at construction.
     */
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final JournalRepository repository;

    public IteratorCallContinuation(JournalRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.removeJournalEntries(null, 0, this);
    }
}
