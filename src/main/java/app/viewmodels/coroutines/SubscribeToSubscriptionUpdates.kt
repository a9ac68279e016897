/*
 * Subscribes to account updates for one user through the repository's account service. A
 * FragmentActionLambda bound to the repository receives the updates. Only an exception thrown
 * while setting up the subscription is caught. In that case the repository's own stateFlow gets an
 * Error state on the free plan.
 */
package app.viewmodels.coroutines

import app.state.FreePlan
import app.ui.lambda.FragmentActionLambda

import com.evmerix.app.model.SubscriptionState
import com.evmerix.app.viewmodels.SubscriptionViewModel

import timber.log.Timber

class SubscribeToSubscriptionUpdates(
    private val viewModel: SubscriptionViewModel,
    private val userId: String
) {
    suspend fun invoke() {
        viewModel.subscriptionRepository.let { repository ->
            Timber.d("Setting up subscription updates for user: $userId")
            try {
                repository.accountService.subscribeToUpdates(userId, FragmentActionLambda(12, repository))
            } catch (e: Exception) {
                Timber.e(e, "Error setting up subscription updates")
                // Interval, expiration date and product id are all cleared to null, so no stale
                // plan details remain visible.
                val defaultState = SubscriptionState(
                    status = SubscriptionState.Status.Error(e.message ?: "Unknown error"),
                    type = FreePlan,
                    interval = null,
                    expirationDate = null,
                    productId = null
                )
                // This writes the repository's stateFlow, not the view model's subscriptionState.
                repository.stateFlow.value = defaultState
            }
        }
    }
}
