/*
 * Resumes AppwriteRepository.getCurrentUser, a call with no other arguments, by saving the result,
 * flagging label and invoking it again with this object.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetCurrentUserContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    /**
     * The caller's continuation is stored as the completion and resumed when getCurrentUser
     * produces a final value.
     */
    public GetCurrentUserContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getCurrentUser(this);
    }
}
