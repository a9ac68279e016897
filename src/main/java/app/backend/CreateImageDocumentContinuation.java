/*
 * Re-enters AppwriteRepository.createImageDocument whenever that suspended call resumes;
 * invokeSuspend records the result, flags label and passes itself back as the continuation.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateImageDocumentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public CreateImageDocumentContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // All nine leading arguments are null or zero, with the single int slot taking 0.
        return this.repository.createImageDocument(null, null, 0, null, null, null, null, null, null, this);
    }
}
