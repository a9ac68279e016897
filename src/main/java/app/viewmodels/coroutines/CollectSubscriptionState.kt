package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.SubscriptionViewModel

class CollectSubscriptionState(private val viewModel: SubscriptionViewModel) {
    suspend fun invoke() {
        // Suspends while collecting; each emission goes to a SubscriptionStateCollector for this
        // view model.
        viewModel.subscriptionStateFlow.collect(SubscriptionStateCollector(viewModel))
    }
}
