/*
 * Collects authentication states for the home screen. When a signed-in session arrives, it records
 * the session's user id on the fragment and asks the user view model to load that user.
 */
package app.ui.coroutines;

import com.evmerix.app.ui.fragments.HomeFragment;
import com.evmerix.app.viewmodels.UserViewModel;

import app.state.AuthSession;
import app.state.AuthState;
import kotlin.Unit;
import timber.log.Timber;

public final class UserIdCollector implements kotlinx.coroutines.flow.FlowCollector {public final HomeFragment fragment;

    public UserIdCollector(HomeFragment fragment) {
            this.fragment = fragment;}

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        AuthState authState = (AuthState) value;
        // Any other state is ignored, leaving fragment.userId as it was.
        if (authState instanceof AuthSession) {

            String userId = ((AuthSession) authState).session.getUserId();
            // The id is stored on the fragment before loading, since the home dialog listeners
            // read fragment.userId at click time.
            fragment.userId = userId;
            Timber.Forest.d("userID : " + userId);
            fragment.getUserViewModel().loadUser(fragment.userId);
        }
        return Unit.INSTANCE;
    }
}
