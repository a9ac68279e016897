/*
 * Waits on the activity's app initializer, then runs PostInitCoroutine for userId on the main
 * dispatcher.
 */
package app.startup

import com.evmerix.app.ui.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppServicesInitJob(
    private val activity: MainActivity,
    private val userId: String?
) {
    suspend fun run() {

        activity.appInitializer.awaitInitialization()

        // Continue on the main thread
        withContext(Dispatchers.Main) {
            // Runs only after awaitInitialization returns, and a null userId is passed through
            // unchanged.
            PostInitCoroutine(
                activity,
                userId
            ).run()
        }
    }
}
