/*
 * Resumes AppwriteRepository.getLikedImageIds: invokeSuspend saves the result, flags label and
 * calls the method again with null, null, 0 and itself.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetLikedImageIdsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    /**
     * super receives the caller's continuation, which is resumed when the call completes.
     */
    public GetLikedImageIdsContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getLikedImageIds(null, null, 0, this);
    }
}
