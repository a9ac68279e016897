/*
 * Saves the resumed result of a suspended AppwriteRepository.getImageDocument, flags label and
 * calls getImageDocument again, passing itself as the continuation.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetImageDocumentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public GetImageDocumentContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // result may carry either a value or a failure from the suspended step.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getImageDocument(null, this);
    }
}
