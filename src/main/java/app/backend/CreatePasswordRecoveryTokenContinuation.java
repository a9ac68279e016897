/*
 * Holds resumption state for AppwriteRepository.createPasswordRecoveryToken and re-invokes it on
 * resume, after saving the delivered result and setting the sign bit of label.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreatePasswordRecoveryTokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public CreatePasswordRecoveryTokenContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE is 0x80000000, so OR-ing it in leaves the low bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return this.repository.createPasswordRecoveryToken(null, null, this);
    }
}
