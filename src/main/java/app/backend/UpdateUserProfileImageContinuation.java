/*
 * Holds resumption state for AppwriteRepository.updateUserProfileImage and calls it again after
 * recording the result and setting the sign bit of label.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateUserProfileImageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public UpdateUserProfileImageContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 is set, so the lower label bits are preserved.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateUserProfileImage(null, null, this);
    }
}
