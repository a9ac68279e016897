/*
 * Continuation object for the suspending SplashFragment.finishSplash call: it stores the resumed
 * result and re-enters that call with itself.
 */
package app.ui.coroutines;

import com.evmerix.app.ui.fragments.SplashFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SplashCheckContinuation extends ContinuationImpl {
    public SplashFragment L$0;
    public Object result;
    public int label;
    public final SplashFragment this$0;

    public SplashCheckContinuation(SplashFragment splashFragment, Continuation continuation) {
        super(continuation);
        this.this$0 = splashFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return SplashFragment.finishSplash(this$0, 0L, this);
    }
}
