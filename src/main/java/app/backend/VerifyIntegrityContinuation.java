/*
 * Continuation for IntegrityChecker.verifyIntegrity: each resume stores the result, flags label
 * and re-enters verifyIntegrity on the checker held in this$0.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VerifyIntegrityContinuation extends ContinuationImpl {
    public IntegrityChecker L$0;
    public Object result;
    public int label;
    public final IntegrityChecker this$0;

    public VerifyIntegrityContinuation(IntegrityChecker checker, Continuation continuation) {
        super(continuation);
        this.this$0 = checker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, label 1 becomes -2147483647 once the sign bit is set.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.verifyIntegrity(this);
    }
}
