/*
 * Fetches the version config from the account service. It posts the config's update message to
 * purchaseResult when a newer minimum version is required. Any failure is only logged, and
 * purchaseResult stays unchanged.
 */
package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import timber.log.Timber

class VersionCheck(private val viewModel: SubscriptionViewModel) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as a coroutine block: `launch(scope, ..., VersionCheck(viewModel, null))`. */
    constructor(viewModel: SubscriptionViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        try {
            val config = viewModel.subscriptionRepository.accountService.fetchVersionConfig()
            // A minimumVersion of 33 publishes the message. A value of 32 or lower leaves
            // purchaseResult untouched.
            if (32 < config.minimumVersion) {
                viewModel.purchaseResult.value = config.updateMessage
            }
        } catch (e: Exception) {
            Timber.Forest.e(e)
        }
    }
}
