/*
 * Resumes SecurityGate.verifySecurity, recording the delivered result, setting the sign bit of
 * label and calling the method on this$0 again with itself as continuation.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VerifySecurityContinuation extends ContinuationImpl {
    /**
     * L$0 is a public SecurityGate slot left unassigned by this class.
     */
    public SecurityGate L$0;
    public Object result;
    public int label;
    public final SecurityGate this$0;

    public VerifySecurityContinuation(SecurityGate gate, Continuation continuation) {
        super(continuation);
        this.this$0 = gate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.verifySecurity(this);
    }
}
