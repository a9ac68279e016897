/*
 * Restarts AppwriteRepository.getUserImages when its suspension ends: the delivered result is
 * saved, label gets its high bit, and the method is called with null, null, 0 and this object.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUserImagesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public GetUserImagesContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getUserImages(null, null, 0, this);
    }
}
