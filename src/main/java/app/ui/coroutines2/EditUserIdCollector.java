/*
 * Reacts to each emitted auth state on the edit-profile screen: for an AuthSession it stores the
 * session's user id on the fragment as pendingText, logs it, and passes it to loadUserInfo on the
 * fragment's UserViewModel, while other states are ignored.
 */
package app.ui.coroutines2;

import app.state.AuthSession;
import app.state.AuthState;

import com.evmerix.app.ui.fragments.user.EditUserInfoFragment;
import com.evmerix.app.viewmodels.UserViewModel;

import timber.log.Timber;

public final class EditUserIdCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final EditUserInfoFragment fragment;

    public EditUserIdCollector(EditUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation $completion) {
        // A value that is not an AuthState throws ClassCastException; null passes the cast and is
        // then skipped by the instanceof check.
        AuthState state = (AuthState) value;
        if (state instanceof AuthSession) {
            String userId = ((AuthSession) state).session.getUserId();
            this.fragment.pendingText = userId;
            Timber.Forest.d("userId: " + userId, new Object[0]);
            UserViewModel userViewModel = this.fragment.getUserViewModel();
            app.viewmodels.coroutines.ProfileStateFlowsKt.loadUserInfo(userViewModel, this.fragment.pendingText);
        }

        return kotlin.Unit.INSTANCE;
    }
}
