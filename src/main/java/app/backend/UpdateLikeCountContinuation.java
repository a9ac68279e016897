/*
 * Resumption state for AppwriteRepository.updateLikeCount; it records the delivered result, flags
 * label and re-enters the method with null, 0 and itself.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateLikeCountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public UpdateLikeCountContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A label of 2 becomes -2147483646 here; only the top bit changes.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateLikeCount(null, 0, this);
    }
}
