/*
 * Ensures the user's document exists on the IO dispatcher, initializes RevenueCat for that user,
 * then runs NavigateCoroutine on the main dispatcher. A failure at any step skips the rest and
 * runs AccountSetupErrorCoroutine instead.
 */
package app.startup

import app.viewmodels.coroutines.ensureUserDocument
import com.evmerix.app.ui.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserDocumentSetupJob(
    private val activity: MainActivity,
    private val userId: String
) {
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
                ensureUserDocument(
                    activity.userViewModel,
                    userId
                )
            }
            Timber.d("User document setup complete: $userId")

            // Reached only after ensureUserDocument returns without throwing.
            activity.revenueCatService.initialize(userId)

            withContext(Dispatchers.Main, asBlock<Any?>(NavigateCoroutine(activity, null)))
        } catch (e: Exception) {
            Timber.e(e, "Error in document creation")
            withContext(Dispatchers.Main, asBlock<Any?>(AccountSetupErrorCoroutine(activity, null)))
        }
    }
}
