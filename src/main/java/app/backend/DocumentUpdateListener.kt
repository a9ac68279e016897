/*
 * Filters Appwrite realtime events down to updates in one collection and passes the changed
 * document's subscription flag and type to a callback. The class implements the handler function
 * type, so an instance can be registered directly as the handler.
 */
package app.backend

import io.appwrite.models.RealtimeResponseEvent
import timber.log.Timber

/**
 * Listener for document update events.
 */
class DocumentUpdateListener(
    private val collectionId: String,
    private val listener: (Pair<Boolean, String>) -> Unit
) : (RealtimeResponseEvent<Any>) -> Unit {
    override fun invoke(response: RealtimeResponseEvent<Any>) {
        Timber.d("Realtime events: ${response.events}")
        // Only process update events for our document
        if (response.events.none { it.endsWith("documents.$collectionId.update") }) {
            return
        }

        try {
            val payload = response.payload as? Map<*, *>
            if (payload != null) {
                // Missing or wrongly typed fields fall back to false and "", so the callback still
                // fires, e.g. with (false, "").
                val isSubscribed = payload["is_subscribed"] as? Boolean ?: false
                val subscriptionType = payload["subscription_type"] as? String ?: ""

                Timber.d("Document updated - isSubscribed: $isSubscribed, type: $subscriptionType")
                listener(Pair(isSubscribed, subscriptionType))
            }
        } catch (e: Exception) {
            // Exceptions thrown by the callback are also caught here and only logged.
            Timber.e(e, "Error processing realtime update")
        }
    }
}
