package app.ui.coroutines2;

import app.state.AuthSession;
import app.state.AuthState;
import app.viewmodels.coroutines.LoadProfileImageCoroutine;

import com.evmerix.app.ui.fragments.user.UserFragment;
import com.evmerix.app.viewmodels.UserViewModel;

import timber.log.Timber;

/**
 * Collects auth state for the user screen. Only an AuthSession triggers work; any other state is
 * ignored and the emit still completes normally.
 */
public final class UserIdCollector implements K6.i_2 {
    public final UserFragment fragment;

    public UserIdCollector(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, p6.e_2 $completion) {
        AuthState state = (AuthState) value;
        if (state instanceof AuthSession) {
            String userId = ((AuthSession) state).session.getUserId();
            Timber.Forest.d(A.o_2.n("userId: ", userId), new Object[0]);
            int i = UserFragment.stableVersion;
            UserViewModel userViewModel = this.fragment.getUserViewModel();
            userViewModel.getClass();
            l6.l_2.k(userId, "userId");
            // Each session emission launches a new profile-image load for that user id, so
            // repeated sessions start repeated loads.
            r6.f_2.t(p6.h_2.O(userViewModel), null, null, new LoadProfileImageCoroutine(userViewModel, userId, null), 3);
        }

        return l6.x_2.a;
    }
}
