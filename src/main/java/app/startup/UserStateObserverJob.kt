/*
 * Collects the user view model's users flow into an ActivityStateCollector that also receives 4
 * and the auth state passed in.
 */
package app.startup

import app.collectors.ActivityStateCollector
import app.state.AuthState
import com.evmerix.app.ui.activity.MainActivity

class UserStateObserverJob(
    private val activity: MainActivity,
    private val authState: AuthState
) {
    suspend fun run() {
        activity.userViewModel.users.collect(ActivityStateCollector(activity, 4, authState))
    }
}
