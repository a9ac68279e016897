/*
 * Resumes AppwriteRepository.verifyEmail by saving the delivered result, setting the high bit of
 * label and calling verifyEmail again with two nulls and this continuation.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VerifyEmailContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    /**
     * The caller's continuation is passed to super as the completion to resume afterwards.
     */
    public VerifyEmailContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.verifyEmail(null, null, this);
    }
}
