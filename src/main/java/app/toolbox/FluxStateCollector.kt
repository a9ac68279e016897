package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.FluxFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes subscription state changes
 */
suspend fun FluxFragment.FluxStateCollector() {
    // collectLatest cancels an unfinished handler once a newer state arrives.
    subscriptionViewModel.stateFlow.collectLatest {
        FluxSubscriptionCoroutine(it)
    }
}
