/*
 * Stores the suspended state of ResultStateCollector.updateState: the label, the result delivered
 * on resume, and slots for values kept across the suspension. Resuming calls updateState again
 * with this object.
 */
package app.ui.coroutines;

import app.state.RestoreState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ResultStateCollector outer;
    public ResultStateCollector target;
    public RestoreState value;

    public SuspendContinuation(ResultStateCollector collector, Continuation continuation) {
        super(continuation);
        this.outer = collector;}

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on top of the label so that updateState can tell a resume from a
        // first call, while the lower bits keep the label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.updateState(null, this);
    }
}
