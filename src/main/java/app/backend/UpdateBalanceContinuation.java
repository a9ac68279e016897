/*
 * Resumes AppwriteRepository.updateBalance by storing the result, setting the sign bit of label
 * and calling the method again with null, 0 and this object.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateBalanceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public UpdateBalanceContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // result holds the value or failure this resumption delivered.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateBalance(null, 0, this);
    }
}
