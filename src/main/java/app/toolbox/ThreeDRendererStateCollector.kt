package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.ThreeDRendererFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes subscription state changes
 */
suspend fun ThreeDRendererFragment.ThreeDRendererStateCollector() {
    // collectLatest cancels an unfinished handler once a newer state arrives.
    subscriptionViewModel.stateFlow.collectLatest {
        ThreeDRendererSubscriptionCoroutine(it)
    }
}
