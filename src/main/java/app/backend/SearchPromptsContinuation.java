/*
 * Holds resumption state for AppwriteRepository.searchPrompts; invokeSuspend saves the result,
 * sets the high bit of label and re-enters searchPrompts with null, null, 0 and itself.
 */
package app.backend;

import io.appwrite.exceptions.AppwriteException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchPromptsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public SearchPromptsContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * AppwriteException is declared so a failure in the re-entered search can leave this method.
     */
    @Override
    public final Object invokeSuspend(Object result) throws AppwriteException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.searchPrompts(null, null, 0, this);
    }
}
