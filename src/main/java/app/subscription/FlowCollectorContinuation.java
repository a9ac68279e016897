/*
 * Continuation for DelayRunner.runAfterDelay: resuming it stores the incoming value and calls back
 * into runAfterDelay with itself.
 */
package app.subscription;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public final DelayRunner owner;
    public Object result;
    public Function1 collector;
    public int resultFlags;

    public FlowCollectorContinuation(DelayRunner delayRunner, Continuation continuation) {
        super(continuation);
        this.owner = delayRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resultFlags before re-entry; the OR keeps the other bits.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.runAfterDelay(0L, null, this);
    }
}
