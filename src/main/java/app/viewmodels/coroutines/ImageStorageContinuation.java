/*
 * Holds the suspended state of ImageStorageViewModel.loadImageById. result receives the resumed
 * value and stateBits carries progress and the resume flag.
 */
package app.viewmodels.coroutines;

import com.evmerix.app.viewmodels.ImageStorageViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageStorageContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final ImageStorageViewModel viewModel;

    public ImageStorageContinuation(ImageStorageViewModel it, Continuation completion) {
        super(completion);
        this.viewModel = it;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function this is a resumed call.
        this.stateBits |= 0x80000000;
        // Passing null works because the resumed call takes its saved state from this object, not
        // from the argument.
        return this.viewModel.loadImageById(null, this);
    }
}
