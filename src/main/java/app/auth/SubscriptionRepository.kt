package app.auth

import app.backend.AppwriteRepository
import app.state.SubscriptionStatusEvent
import com.evmerix.app.model.SubscriptionState
import io.appwrite.models.Document
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The user's subscription as the backend holds it: the user document's `is_subscribed` and
 * `subscription_type`, kept current by realtime updates (see [SubscriptionStateEmitter]).
 */
class SubscriptionRepository(@JvmField val accountService: AppwriteRepository) {
    /** Scope of the realtime work; it lives as long as the repository. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val stateFlow = MutableStateFlow(SubscriptionState())
    val subscriptionState: StateFlow<SubscriptionState> = stateFlow.asStateFlow()

    val events = MutableSharedFlow<SubscriptionStatusEvent>(extraBufferCapacity = 1)
    @JvmField val publishedEvents: SharedFlow<SubscriptionStatusEvent> = events.asSharedFlow()

    suspend fun fetchUserDocument(userId: String): Document<Map<String, Any>> =
        accountService.getUserDocument(userId) ?: throw IllegalStateException("User document not found")
}
