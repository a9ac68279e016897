/*
 * Keeps a FlowCollector's suspended emit call. On resume, invokeSuspend records the delivered
 * value in result and re-enters emit with this object, so the collector continues where it
 * stopped.
 */
package app.viewmodels.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final FlowCollector collector;

    public CollectorContinuation(FlowCollector stateCollector, Continuation completion) {
        super(completion);
        this.collector = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function this is a resumed call.
        this.stateBits |= 0x80000000;
        // The null value is not a new emission; the resumed call reads its progress from this
        // continuation.
        return this.collector.emit(null, this);
    }
}
