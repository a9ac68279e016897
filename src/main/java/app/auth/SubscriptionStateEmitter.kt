package app.auth

import app.state.FreePlan
import app.state.HobbyPlan
import app.state.ProPlan
import app.state.SubscriptionEvent
import com.evmerix.app.model.SubscriptionState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Publishes a realtime update of the user document (`subscription_type`, `is_subscribed`) as the
 * repository's subscription state and as a [SubscriptionEvent]. Launched as a coroutine block.
 */
class SubscriptionStateEmitter(
    private val subscriptionType: String,
    private val isSubscribed: Boolean,
    private val repository: SubscriptionRepository,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val plan = when (subscriptionType.lowercase()) {
            "pro" -> ProPlan
            "hobby" -> HobbyPlan
            else -> FreePlan
        }
        val state = SubscriptionState(
            status = if (isSubscribed) SubscriptionState.Status.Active else SubscriptionState.Status.Inactive,
            type = plan
        )
        repository.stateFlow.value = state
        repository.events.emit(SubscriptionEvent(state))
    }
}
