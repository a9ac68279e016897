/*
 * Continuation for AppwriteRepository.getBalance: on resume it keeps the delivered result, sets
 * the sign bit of label and re-enters getBalance with itself.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetBalanceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public GetBalanceContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The single ordinary argument is null; this object is the continuation.
        return this.repository.getBalance(null, this);
    }
}
