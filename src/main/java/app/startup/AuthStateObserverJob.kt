/*
 * Collects the auth view model's authState into a new AuthStateCollector; run suspends for as long
 * as collection lasts.
 */
package app.startup

import com.evmerix.app.ui.activity.MainActivity
import timber.log.Timber

class AuthStateObserverJob(
    private val activity: MainActivity
) {
    suspend fun run() {
        Timber.d("Starting auth state collection")
        activity.authViewModel.authState.collect(AuthStateCollector(activity))
    }
}
