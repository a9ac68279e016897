/*
 * Resumes AppwriteRepository.createUserDocument, saving the delivered result, flagging label and
 * re-entering the method with this object as continuation.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateUserDocumentContinuation extends ContinuationImpl {
    /**
     * L$0 is a String slot that nothing in this class reads or writes.
     */
    public String L$0;
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public CreateUserDocumentContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.createUserDocument(null, null, this);
    }
}
