/*
 * Passes each subscription state to a SubscriptionChipsUpdater through collectLatest, so a newer
 * state cancels an update that is still running.
 */
package app.ui.coroutines

import kotlinx.coroutines.flow.collectLatest
import com.evmerix.app.ui.fragments.HomeFragment

class SubscriptionObserver(
    private val fragment: HomeFragment
) {

    suspend fun observe() {
        val viewModel = fragment.subscriptionViewModel
        // The cast lets the updater act as the collector lambda.
        @Suppress("UNCHECKED_CAST")
        viewModel.subscriptionStateFlow.collectLatest(
            SubscriptionChipsUpdater(fragment, null) as suspend (Any?) -> Unit
        )
    }

}
