/*
 * Carries state for a suspended AppwriteRepository.getUserDocument call and re-enters it after
 * storing the delivered result and flagging label.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUserDocumentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public GetUserDocumentContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Returns whatever getUserDocument returns, which may be the suspension marker if it
        // suspends again.
        return this.repository.getUserDocument(null, this);
    }
}
