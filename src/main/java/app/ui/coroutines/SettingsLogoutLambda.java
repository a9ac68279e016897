package app.ui.coroutines;

import com.evmerix.app.ui.fragments.SettingsFragment;
import com.evmerix.app.viewmodels.AuthViewModel;
import app.viewmodels.coroutines.LogoutAction;

/**
 * Runs the logout. Progress is shown first, then LogoutAction is created for the AuthViewModel and
 * passed on; nothing here hides the progress again.
 */
public final class SettingsLogoutLambda extends r6.i_2 implements x6.e_2 {
    public final SettingsFragment fragment;

    public SettingsLogoutLambda(SettingsFragment fragment, p6.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final p6.e_2 create(Object obj, p6.e_2 continuation) {
        return new SettingsLogoutLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsLogoutLambda) create((H6.D_2) obj, (p6.e_2) obj2))
                .invokeSuspend(l6.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q6.a_2 coroutineSingletons = q6.a_2.COROUTINE_SUSPENDED;
        l6.l_2.B(obj);
        int i = SettingsFragment.DEFAULT_VALUE;
        SettingsFragment settingsFragment = this.fragment;
        settingsFragment.showProgress(true);
        AuthViewModel authViewModel = (AuthViewModel) settingsFragment.authViewModel.getValue();
        authViewModel.getClass();
        r6.f_2.t(
                p6.h_2.O(authViewModel), null, null, new LogoutAction(authViewModel, null), 3);
        return l6.x_2.a;
    }
}
