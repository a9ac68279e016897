/*
 * Continuation that resumes AppwriteRepository.uploadImageFile, storing the delivered result,
 * flagging label and calling the method again with two nulls and itself.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadImageFileContinuation extends ContinuationImpl {
    /**
     * These three public slots, a repository and two strings, are never assigned here.
     */
    public AppwriteRepository L$0;
    public String L$1;
    public String L$2;
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public UploadImageFileContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.uploadImageFile(null, null, this);
    }
}
