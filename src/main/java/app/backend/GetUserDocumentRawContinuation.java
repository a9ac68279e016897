/*
 * Continuation for AppwriteRepository.getUserDocumentRaw that saves the resumed result, sets the
 * sign bit of label and calls the method again with itself.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUserDocumentRawContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public GetUserDocumentRawContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Storing result first means it is in place by the time getUserDocumentRaw is called.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getUserDocumentRaw(null, this);
    }
}
