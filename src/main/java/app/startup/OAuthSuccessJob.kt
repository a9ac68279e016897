/*
 * Completes an OAuth sign-in. It creates a session from the returned user ID and secret, starts
 * the session tasks, then sets up the user document on the IO dispatcher. Any exception switches
 * to OAuthFailureCoroutine on the main dispatcher, and the activity's isInitialized flag is
 * cleared on every exit.
 */
package app.startup

import com.evmerix.app.ui.activity.MainActivity
import io.appwrite.models.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class OAuthSuccessJob(
    private val userId: String?,
    private val sessionSecret: String?,
    private val activity: MainActivity
) {
    suspend fun run() {
        try {
            // The early return for a missing value still passes through the finally block, so
            // isInitialized is cleared there too.
            if (userId == null || sessionSecret == null) {
                return
            }

            try {
                val session: Session = activity.authViewModel.createSession(userId, sessionSecret)
                activity.authViewModel.launchSessionTasks()

                delay(1000)

                withContext(Dispatchers.IO) {
                    UserDocumentSetupJob(
                        activity,
                        userId
                    ).run()
                }
            } catch (e: Exception) {
                Timber.e(e, "Error in OAuth success handling")
                withContext(Dispatchers.Main, asBlock<Any?>(OAuthFailureCoroutine(activity, null)))
            }
        } finally {
            activity.isInitialized = false
        }
    }
}
