/*
 * Resumption holder for AppwriteRepository.createEmailVerificationToken, storing the delivered
 * result, setting the high bit of label and calling the method again with this object.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateEmailVerificationTokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public CreateEmailVerificationTokenContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // result holds whatever was passed in, either a value or a failure wrapped by the
        // coroutine machinery.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.createEmailVerificationToken(null, null, this);
    }
}
