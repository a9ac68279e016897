package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.SubscriptionViewModel

class SubscriptionFlowCollector(private val viewModel: SubscriptionViewModel) {
    suspend fun invoke() {
        // Suspends while collecting; every emitted state goes to SubscriptionStateLogger.instance.
        viewModel.subscriptionRepository.subscriptionState.collect(SubscriptionStateLogger.instance)
    }
}
