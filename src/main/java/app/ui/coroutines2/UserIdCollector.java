/*
 * On each AuthSession emission, logs the session's user id and starts loadProfileImage for it in
 * the UserViewModel's viewModelScope; other auth states pass through with no effect.
 */
package app.ui.coroutines2;

import app.state.AuthSession;
import app.state.AuthState;
import app.viewmodels.coroutines.LoadProfileImageCoroutineKt;

import com.evmerix.app.ui.fragments.user.UserFragment;
import com.evmerix.app.viewmodels.UserViewModel;

import timber.log.Timber;

public final class UserIdCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final UserFragment fragment;

    public UserIdCollector(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation $completion) {
        AuthState state = (AuthState) value;
        if (state instanceof AuthSession) {
            String userId = ((AuthSession) state).session.getUserId();
            Timber.Forest.d("userId: " + userId, new Object[0]);
            UserViewModel userViewModel = this.fragment.getUserViewModel();
            userViewModel.getClass();
            // Throws NullPointerException if the session has no user id, before any coroutine is
            // started.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
            // launch returns at once, so emit does not wait for the image load, and the job is
            // cancelled along with the view model's scope when that model is cleared.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(userViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> LoadProfileImageCoroutineKt.loadProfileImage(userViewModel, userId, cont));
        }

        return kotlin.Unit.INSTANCE;
    }
}
