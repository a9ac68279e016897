/*
 * Resumes CacheCleanupWorker.doWork after a suspension: invokeSuspend saves the delivered result,
 * flags label and calls doWork again with this object as its continuation.
 */
package app.backend;

import com.evmerix.app.data.services.CacheCleanupWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheCleanupContinuation extends ContinuationImpl {
    public CacheCleanupWorker L$0;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final CacheCleanupWorker this$0;

    public CacheCleanupContinuation(CacheCleanupWorker worker, Continuation continuation) {
        super(continuation);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit turns a label of 1 into -2147483647; Kotlin suspend methods read a
        // flagged label as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}
