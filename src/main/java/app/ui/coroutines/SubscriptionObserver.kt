package app.ui.coroutines

import com.evmerix.app.ui.fragments.HomeFragment

class SubscriptionObserver(
    private val fragment: HomeFragment
) {

    /**
     * Suspends while the chip updater collects subscriptionStateFlow, until cancelled.
     */
    suspend fun observe() {
        val viewModel = fragment.subscriptionViewModel
        viewModel.value!!.subscriptionStateFlow.collect(
            SubscriptionChipsUpdater(fragment)
        )
    }

}
