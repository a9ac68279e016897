/*
 * Continuation for AppwriteRepository.createAccount: on resume it keeps the result, flags label
 * and re-enters createAccount through the repository field.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateAccountContinuation extends ContinuationImpl {
    public AppwriteRepository L$0;
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public CreateAccountContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both other arguments are null here; only this continuation is handed over.
        return this.repository.createAccount(null, null, this);
    }
}
