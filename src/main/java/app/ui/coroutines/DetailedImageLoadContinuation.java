/*
 * Holds the state of a suspended collectAuthState call on the fragment: each resumption stores the
 * delivered value in result and calls that method again, passing this same object.
 */
package app.ui.coroutines;

import com.evmerix.app.ui.fragments.DetailedDiscoverImageFragment;

public final class DetailedImageLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Read and written by collectAuthState; invokeSuspend only sets the high bit.
     */
    public int label;
    public Object result;
    public final DetailedDiscoverImageFragment fragment;

    public DetailedImageLoadContinuation(DetailedDiscoverImageFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended function
        this.label |= 0x80000000;
        return this.fragment.collectAuthState(this);
    }
}
