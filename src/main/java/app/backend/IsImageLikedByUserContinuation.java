/*
 * Resumption state for AppwriteRepository.isImageLikedByUser; invokeSuspend saves the delivered
 * result, sets the sign bit of label and calls the method again with itself.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IsImageLikedByUserContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public IsImageLikedByUserContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both ordinary arguments go in as null; this object is the continuation.
        return this.repository.isImageLikedByUser(null, null, this);
    }
}
