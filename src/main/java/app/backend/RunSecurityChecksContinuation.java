/*
 * Continuation that resumes SecurityVerifier.runSecurityChecks, storing the delivered result,
 * setting the sign bit of label and calling the method again with itself.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunSecurityChecksContinuation extends ContinuationImpl {
    public SecurityVerifier L$0;
    public Object result;
    public int label;
    public final SecurityVerifier this$0;

    public RunSecurityChecksContinuation(SecurityVerifier verifier, Continuation continuation) {
        super(continuation);
        this.this$0 = verifier;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, a label of 1 reads -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runSecurityChecks(this);
    }
}
