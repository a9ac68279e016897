/*
 * Restarts AppwriteRepository.resetPassword after a suspension, having stored the delivered result
 * and set the high bit of label; three nulls precede this object in the call.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetPasswordContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    /**
     * super keeps the caller's continuation as the completion.
     */
    public ResetPasswordContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.resetPassword(null, null, null, this);
    }
}
