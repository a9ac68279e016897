/*
 * Resumes AppwriteRepository.saveTempImage by recording the delivered result, flagging label and
 * calling the method again with two nulls and this continuation.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveTempImageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    /**
     * The caller's continuation becomes the completion resumed when saveTempImage finishes.
     */
    public SaveTempImageContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveTempImage(null, null, this);
    }
}
