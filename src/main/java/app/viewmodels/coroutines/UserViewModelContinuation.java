/*
 * Holds the suspended state of UserViewModel.fetchUser. userModel keeps the view model across a
 * suspension, and result receives the value the fetch resumes with.
 */
package app.viewmodels.coroutines;

import com.evmerix.app.viewmodels.UserViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserViewModelContinuation extends ContinuationImpl {

    public UserViewModel userModel;
    public Object result;
    public int stateBits;
    public final UserViewModel viewModel;

    public UserViewModelContinuation(UserViewModel it, Continuation completion) {
        super(completion);
        this.viewModel = it;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function this is a resumed call.
        this.stateBits |= 0x80000000;
        // fetchUser gets only this continuation; it continues from the state and bits saved here.
        return this.viewModel.fetchUser(this);
    }
}
