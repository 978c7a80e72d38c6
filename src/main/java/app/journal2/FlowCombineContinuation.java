/*
 * Continuation record for QuestionFetchRepository.fetch: the resume value goes into result, and
 * fetch is re-entered with this object, returning whatever fetch returns.
 */
package app.journal2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCombineContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final QuestionFetchRepository repository;

    public FlowCombineContinuation(QuestionFetchRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit; for example, 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return repository.fetch(null, null, this);
    }
}
