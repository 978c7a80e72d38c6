/*
 * Continuation record for JournalRepository.deletePrompt: invokeSuspend stores the resume value
 * and re-enters deletePrompt on the bound repository, passing itself as the continuation.
 */
package app.journal2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.data.models.PromptEntity;

public final class SourceCallContinuation extends ContinuationImpl {
    public JournalRepository journalRepository;
    public PromptEntity prompt;
    public Object result;
    public int label;
    public final JournalRepository repository;

    public SourceCallContinuation(JournalRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps the step bits and adds only the sign bit; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return repository.deletePrompt(null, this);
    }
}
