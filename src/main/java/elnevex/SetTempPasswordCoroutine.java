package elnevex;

import com.evmerix.app.ui.signup.SignUpFragment;
import com.evmerix.app.viewmodels.AuthViewModel;

import app.viewmodels.coroutines.RegisterAction;

import timber.log.Timber;

/**
 * Stores the password as a temporary password, then starts registration with the email.
 */
public final class SetTempPasswordCoroutine extends r6.i_2 implements x6.e_2 {
    public final /* synthetic */ SignUpFragment fragment;
    public final /* synthetic */ String password;
    public final /* synthetic */ String email;

    /**
     * Argument order is password, then email.
     */
    public SetTempPasswordCoroutine(SignUpFragment signUpFragment, String str, String str2, p6.e_2 continuation) {
        super(2, continuation);
        this.fragment = signUpFragment;
        this.password = str;
        this.email = str2;
    }

    @Override
    public final p6.e_2 create(Object obj, p6.e_2 continuation) {
        String str = this.password;
        String str2 = this.email;
        return new SetTempPasswordCoroutine(this.fragment, str, str2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetTempPasswordCoroutine) create((H6.D_2) obj, (p6.e_2) obj2)).invokeSuspend(l6.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q6.a_2 coroutineSingletons = q6.a_2.COROUTINE_SUSPENDED;
        l6.l_2.B(obj);
        int i6 = SignUpFragment.DEFAULT_FLAGS;
        SignUpFragment fragment = this.fragment;
        AuthViewModel authViewModel = fragment.getAuthViewModel();
        authViewModel.getClass();
        String str = this.password;
        l6.l_2.k(str, "password");
        Timber.Forest forest = Timber.Forest;
        forest.d("Setting temp password", new Object[0]);
        // The password is saved before registration is launched.
        authViewModel.tempPasswordStore.save(str);
        AuthViewModel authViewModel2 = fragment.getAuthViewModel();
        authViewModel2.getClass();
        String str2 = this.email;
        l6.l_2.k(str2, "email");
        // Registration is launched in the view model's scope and not awaited. The userDetails
        // logged next may come before its result.
        r6.f_2.t(p6.h_2.O(authViewModel2), null, null, new RegisterAction(authViewModel2, str2, str, null), 3);
        forest.d("user values: " + fragment.getAuthViewModel().userDetails, new Object[0]);
        return l6.x_2.a;
    }
}
