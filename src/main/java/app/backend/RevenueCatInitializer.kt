/*
 * Configures the RevenueCat Purchases SDK once per instance, using an API key read from ServiceHub
 * and the given user ID as the app user. Three state flows record whether setup finished and for
 * which user, and the check on the first flow makes repeat calls return early without configuring
 * again.
 */
package app.backend

import android.content.Context
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class RevenueCatInitializer(
    private val apiKeyManager: ServiceHub,
    private val context: Context
) {
    private val isInitialized = MutableStateFlow(false)
    private val userId = MutableStateFlow<String?>(null)
    private val isLoggedIn = MutableStateFlow(false)

    /**
     * The flags are set only after configure returns, so an error from the key lookup, the cast to
     * String or configure leaves them false; the error is logged and rethrown, and a later call
     * can try again.
     */
    suspend fun initialize(userId: String) {
        try {
            // Check if already initialized
            if (isInitialized.value) {
                Timber.d("RevenueCat already initialized")
                return
            }

            // Fetch the RevenueCat API key
            val apiKey = apiKeyManager.getValue(ServiceType.REVENUECAT) as String

            // Configure Purchases
            Purchases.configure(
                PurchasesConfiguration.Builder(context, apiKey)
                    .appUserID(userId)
                    .build()
            )

            Timber.d("RevenueCat initialized with user: $userId")
            isInitialized.value = true
            this.userId.value = userId
            isLoggedIn.value = true

            Timber.d("User logged in to RevenueCat: $userId")
            
        } catch (e: Exception) {
            Timber.e(e, "Failed to initialize RevenueCat")
            throw e
        }
    }
}
