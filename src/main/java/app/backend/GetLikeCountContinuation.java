/*
 * Continuation that restarts AppwriteRepository.getLikeCount after a suspension, storing the
 * delivered result and setting the high bit of label first.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetLikeCountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public GetLikeCountContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both fields are set before the call so they hold current values when this object is
        // passed.
        return this.repository.getLikeCount(null, this);
    }
}
