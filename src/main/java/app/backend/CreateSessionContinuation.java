/*
 * Continuation that resumes AppwriteRepository.createSession: it stores the resumed result, flags
 * label and calls createSession again with itself as the continuation.
 */
package app.backend;

import io.appwrite.exceptions.AppwriteException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateSessionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public CreateSessionContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * AppwriteException is declared so an error from the re-entered call can reach whoever resumed
     * this continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) throws AppwriteException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.createSession(null, null, this);
    }
}
