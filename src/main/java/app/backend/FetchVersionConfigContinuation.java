/*
 * Resumption state for AppwriteRepository.fetchVersionConfig, which takes only a continuation;
 * invokeSuspend stores the result, flags label and calls it again with this object.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchVersionConfigContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public FetchVersionConfigContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, a label of 2 becomes -2147483646 after this step.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchVersionConfig(this);
    }
}
