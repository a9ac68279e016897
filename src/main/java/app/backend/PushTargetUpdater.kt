/*
 * Registers or refreshes this device's push token as an Appwrite push target for the signed-in
 * account. The target ID is kept in SharedPreferences under "targetId": the first call creates a
 * target with a unique ID and stores it, and later calls update that same target with the new
 * token.
 */
package app.backend

import android.content.SharedPreferences
import com.evmerix.app.data.services.MyFirebaseMessagingService
import io.appwrite.ID
import io.appwrite.exceptions.AppwriteException
import timber.log.Timber

class PushTargetUpdater (
    private val service: MyFirebaseMessagingService,
    private val preferences: SharedPreferences,
    private val token: String
) {
    suspend fun update() {
        try {
            val session = service.account.getSession("current")
            // Without a session, nothing is created or stored.
            if (session != null) {
                Timber.d("User session: ${session.userId}")
                val targetId = preferences.getString("targetId", null)
                if (targetId != null) {
                    Timber.d("Updating push target with ID: $targetId")
                    service.account.updatePushTarget(targetId = targetId, identifier = token)
                } else {
                    val target = service.account.createPushTarget(targetId = ID.unique(), identifier = token)
                    Timber.d("target ${target.id}")
                    // apply writes in the background, and later calls read this ID back to update
                    // the target.
                    preferences.edit().putString("targetId", target.id).apply()
                }
            } else {
                Timber.d("No user session found, skipping push target creation/update")
            }
            Timber.d("New token: $token")
        } catch (e: AppwriteException) {
            Timber.e(e, "Error creating/updating push target")
        }
    }
}
