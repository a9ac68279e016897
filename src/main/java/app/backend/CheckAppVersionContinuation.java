/*
 * Carries the suspended state of SecurityVerifier.checkAppVersion; each resumption stores the
 * incoming result, sets the sign bit of label and re-enters checkAppVersion with itself.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckAppVersionContinuation extends ContinuationImpl {
    public SecurityVerifier L$0;
    public Object result;
    public int label;
    public final SecurityVerifier this$0;

    public CheckAppVersionContinuation(SecurityVerifier verifier, Continuation continuation) {
        // The caller's continuation becomes the completion, resumed once checkAppVersion finishes.
        super(continuation);
        this.this$0 = verifier;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkAppVersion(this);
    }
}
