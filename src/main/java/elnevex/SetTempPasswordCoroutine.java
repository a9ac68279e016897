/*
 * Runs the email sign-up started from SignUpFragment. It stores the entered password in
 * AuthViewModel's pending state, then launches registration with the email and password in the
 * ViewModel's scope without waiting for it. The stored value is what ProfileUpdateCoroutine reads
 * later, so these two steps must stay in this order. The coroutine itself never suspends.
 */
package elnevex;

import com.evmerix.app.ui.signup.SignUpFragment;
import com.evmerix.app.viewmodels.AuthViewModel;

import app.viewmodels.coroutines.RegisterActionKt;

import timber.log.Timber;

public final class SetTempPasswordCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ SignUpFragment fragment;
    public final /* synthetic */ String password;
    public final /* synthetic */ String email;

    public SetTempPasswordCoroutine(SignUpFragment signUpFragment, String str, String str2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = signUpFragment;
        this.password = str;
        this.email = str2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        String str = this.password;
        String str2 = this.email;
        return new SetTempPasswordCoroutine(this.fragment, str, str2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetTempPasswordCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // There is no resume path: the body runs straight through on the first call, so a failure
        // passed in is thrown at once.
        kotlin.ResultKt.throwOnFailure(obj);
        SignUpFragment fragment = this.fragment;
        AuthViewModel authViewModel = fragment.getAuthViewModel();
        authViewModel.getClass();
        String str = this.password;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "password");
        Timber.Forest forest = Timber.Forest;
        forest.d("Setting temp password", new Object[0]);
        // Stored before registration is launched, so the value is already present however quickly
        // registration finishes.
        authViewModel.get_pendingState$evmerix_app().setValue(str);
        AuthViewModel authViewModel2 = fragment.getAuthViewModel();
        authViewModel2.getClass();
        String str2 = this.email;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "email");
        // Not awaited: this coroutine returns while registration may still be running.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(authViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> RegisterActionKt.register(authViewModel2, str2, str, cont));
        // Logs the user state as it is at this moment, which may be before registration has
        // produced anything.
        forest.d("user values: " + fragment.getAuthViewModel().getUserState().getValue(), new Object[0]);
        return kotlin.Unit.INSTANCE;
    }
}
