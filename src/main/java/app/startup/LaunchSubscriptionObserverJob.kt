/*
 * Runs ObserveSubscriptionJob each time the activity reaches STARTED and cancels it when the
 * activity drops below that state; run suspends until the lifecycle is destroyed.
 */
package app.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evmerix.app.ui.activity.MainActivity

class LaunchSubscriptionObserverJob(
    private val activity: MainActivity
) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ObserveSubscriptionJob(activity).run()
        }
    }
}
