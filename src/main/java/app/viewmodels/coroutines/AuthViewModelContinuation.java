/*
 * Holds the suspended state of AuthViewModel.createSession. viewModel, session and sessionJob keep
 * values across a suspension, and result receives the value the coroutine resumes with.
 */
package app.viewmodels.coroutines;


import com.evmerix.app.viewmodels.AuthViewModel;

import io.appwrite.models.Session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AuthViewModelContinuation extends ContinuationImpl {

    public AuthViewModel viewModel;
    public Session session;
    public MutableStateFlow sessionJob;
    public Object result;
    public int stateBits;
    public final AuthViewModel viewModel2;

    public AuthViewModelContinuation(AuthViewModel it, Continuation completion) {
        super(completion);
        this.viewModel2 = it;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function this is a resumed call.
        this.stateBits |= 0x80000000;
        // Nulls are enough here because the re-entered createSession continues from the state
        // saved in this object.
        return this.viewModel2.createSession(null, null, this);
    }
}
