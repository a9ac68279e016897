/*
 * Keeps the essential screen's chips in step with subscription state while its view is started.
 */
@file:Suppress("UNCHECKED_CAST")

package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.EssentialV2Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

class EssentialV2CollectCoroutine(private val fragment: EssentialV2Fragment) {
    suspend fun execute() {
        // Suspends until the view lifecycle is destroyed, restarting collection at each start and
        // cancelling it at each stop.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels an unfinished update when a newer state arrives.
            fragment.getSubscriptionViewModel().subscriptionStateFlow.collectLatest(EssentialChipUpdater(fragment, null) as suspend (Any?) -> Unit)
        }
    }
}
