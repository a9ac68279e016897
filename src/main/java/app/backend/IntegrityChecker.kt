/*
 * Requests a Play Integrity token bound to a fresh random nonce and treats a non-empty token as a
 * pass. The token is only tested for being non-empty and is not passed on. Each failure along the
 * way is logged and turns into false.
 */
package app.backend

import android.content.Context
import android.util.Base64
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import java.security.SecureRandom

class IntegrityChecker(
    context: Context
) {
    /**
     * Created once per instance from the given context.
     */
    private val integrityManager: IntegrityManager =
        IntegrityManagerFactory.create(context)

    /**
     * Performs app integrity verification
     * @return Boolean indicating if the app integrity check passed
     */
    suspend fun verifyIntegrity(): Boolean {
        try {
            val nonceRequestId = try {
                val random = SecureRandom()
                val nonceBytes = ByteArray(32)
                random.nextBytes(nonceBytes)
                // 32 bytes encode to 44 characters with one '=' pad; URL_SAFE uses - and _ instead
                // of + and /, and NO_WRAP keeps the nonce on one line.
                Base64.encodeToString(nonceBytes, Base64.URL_SAFE or Base64.NO_WRAP)
            } catch (e: Exception) {
                Timber.e(e, "Failed to generate nonce")
                throw e
            }
            Timber.d("Generated nonce: $nonceRequestId")

            val tokenRequest = IntegrityTokenRequest.builder()
                .setNonce(nonceRequestId)
                .setCloudProjectNumber(793323233695L)
                .build()

            // await suspends until the Play task completes and throws if it failed.
            val response =  integrityManager.requestIntegrityToken(tokenRequest).await()

            Timber.d("Received integrity token")

            return response.token().isNotEmpty()
        } catch (e: Exception) {
            Timber.e(e, "App integrity check failed")
            // A rethrown nonce error and a failed token request both end here as false.
            return false
        }
    }
}
