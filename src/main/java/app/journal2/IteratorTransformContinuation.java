/*
 * Continuation record for JournalRepository.importPromptsWithTags: it saves the resume value in
 * result, then calls importPromptsWithTags again with itself as the only argument.
 */
package app.journal2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class IteratorTransformContinuation extends ContinuationImpl {
    public JournalRepository journalRepository;
    public Iterator iterator;
    public Object result;
    public int label;
    public final JournalRepository repository;

    public IteratorTransformContinuation(JournalRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps the step bits and adds the sign bit; for example, 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return repository.importPromptsWithTags(this);
    }
}
