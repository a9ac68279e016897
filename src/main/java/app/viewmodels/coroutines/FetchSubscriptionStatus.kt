/*
 * Loads a user's document from the subscription repository and turns it into a SubscriptionState.
 * The result is written to the view model's subscriptionState. The is_subscribed field chooses
 * Active or Inactive, and subscription_type chooses the plan. Any exception publishes an Error
 * state on the free plan instead, so observers always receive a state.
 */
package app.viewmodels.coroutines

import app.state.FreePlan
import app.state.HobbyPlan
import app.state.PlanType
import app.state.ProPlan

import com.evmerix.app.model.SubscriptionState
import com.evmerix.app.viewmodels.SubscriptionViewModel

import io.appwrite.models.Document

import timber.log.Timber

class FetchSubscriptionStatus(
    private val viewModel: SubscriptionViewModel,
    private val userId: String
) {
    suspend fun invoke() {
        try {
            val document: Document<*> = viewModel.subscriptionRepository.fetchUserDocument(userId)
            val data = document.data as Map<String, Any>
            // A missing or non-Boolean value counts as not subscribed. For example, the string
            // "true" yields Inactive.
            val subscribed = when (val isSubscribedValue = data["is_subscribed"]) {
                is Boolean -> isSubscribedValue
                else -> false
            }

            // Lowercasing makes the plan match case-insensitive: "PRO" becomes "pro" and resolves
            // to ProPlan.
            val subscriptionType = when (val typeValue = data["subscription_type"]) {
                is String -> typeValue.lowercase()
                else -> ""
            }

            // A missing, non-string or unrecognised type, such as "enterprise", falls back to
            // FreePlan.
            val plan: PlanType = when (subscriptionType) {
                "pro" -> ProPlan
                "hobby" -> HobbyPlan
                else -> FreePlan
            }

            val state = SubscriptionState(
                status = if (subscribed) {
                    SubscriptionState.Status.Active
                } else {
                    SubscriptionState.Status.Inactive
                },
                type = plan
            )

            viewModel.subscriptionState.value = state

        } catch (e: Exception) {
            Timber.e(e, "Error fetching subscription status")
            // An exception without a message produces the error text "Unknown error".
            val errorState = SubscriptionState(
                status = SubscriptionState.Status.Error(e.message ?: "Unknown error"),
                type = FreePlan
            )
            viewModel.subscriptionState.value = errorState
        }
    }
}
