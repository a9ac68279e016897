package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.SubscriptionViewModel

class CollectUserState(private val viewModel: SubscriptionViewModel) {
    suspend fun invoke() {
        // Suspends while collecting subscriptionFlow; each emission goes to a
        // SubscriptionStatusCollector.
        viewModel.subscriptionFlow.collect(SubscriptionStatusCollector(viewModel))
    }
}
