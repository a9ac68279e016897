/*
 * Holds resumption state for AppwriteRepository.getImages and re-enters it on resume with a null
 * first argument, 0 for the int and itself as continuation.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetImagesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public GetImagesContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so a label of 3 reads -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getImages(null, 0, this);
    }
}
