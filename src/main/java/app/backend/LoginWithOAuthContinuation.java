/*
 * Resumes AppwriteRepository.loginWithOAuth by storing the delivered result, setting the sign bit
 * of label and calling the method again with two nulls and this object.
 */
package app.backend;

import io.appwrite.exceptions.AppwriteException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginWithOAuthContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public LoginWithOAuthContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Declares AppwriteException so an error from the re-entered login can propagate to the
     * resumer.
     */
    @Override
    public final Object invokeSuspend(Object result) throws AppwriteException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loginWithOAuth(null, null, this);
    }
}
