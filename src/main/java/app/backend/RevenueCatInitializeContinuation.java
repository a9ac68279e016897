/*
 * Resumption state for RevenueCatInitializer.initialize: on resume it saves the result, flags
 * label and calls initialize on this$0 with a null argument and itself.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RevenueCatInitializeContinuation extends ContinuationImpl {
    /**
     * L$0 and L$1 are public and left unset by this class.
     */
    public RevenueCatInitializer L$0;
    public String L$1;
    public Object result;
    public int label;
    public final RevenueCatInitializer this$0;

    public RevenueCatInitializeContinuation(RevenueCatInitializer initializer, Continuation continuation) {
        super(continuation);
        this.this$0 = initializer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initialize(null, this);
    }
}
