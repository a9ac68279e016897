/*
 * Resumption object for AppwriteRepository.getPrompts; it records the result, sets the sign bit of
 * label and re-invokes getPrompts with a null argument, 0 and itself.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetPromptsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public GetPromptsContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE is the only bit set here; all lower label bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getPrompts(null, 0, this);
    }
}
