package app.async;

import coroutines.Continuation;

import coroutinesupport.ContinuationImpl;

/**
 * Continuation that stores the result of a suspended call and resumes its [AsyncStateMachine].
 */
public final class ResultContinuation extends ContinuationImpl {
    public final AsyncStateMachine owner;
    public AsyncStateMachine stateMachine;
    public Object result;
    /**
     * The sign bit is set on resume, e.g. label 1 becomes 0x80000001, a negative int.
     */
    public int label;

    public ResultContinuation(AsyncStateMachine collection, Continuation completion) {
        super(completion);
        this.owner = collection;
    }

    // the sign bit marks the label as resumed before re-entering the owner
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The owner is re-entered with this continuation itself, so its stored state carries
        // across suspension.
        return owner.resume(this);
    }
}
