/*
 * Continuation for AppwriteRepository.loginWithEmail: on resume it records the result, flags label
 * and re-enters loginWithEmail with three nulls and itself.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginWithEmailContinuation extends ContinuationImpl {
    /**
     * L$0 is typed Object and L$1 String; this class's own code never touches either.
     */
    public Object L$0;
    public String L$1;
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public LoginWithEmailContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loginWithEmail(null, null, null, this);
    }
}
