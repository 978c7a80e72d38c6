/*
 * Continuation record for JournalRepository.deleteCollection: invokeSuspend stores the resume
 * value, then re-enters deleteCollection on the final repository, passing itself.
 */
package app.journal2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.data.models.TagEntity;

public final class KeyLookupContinuation extends ContinuationImpl {
    public JournalRepository keyStore;
    public TagEntity sourceStore;
    public Object result;
    public int label;
    public final JournalRepository repository;

    public KeyLookupContinuation(JournalRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds only the sign bit; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return repository.deleteCollection(null, this);
    }
}
