/*
 * Collects the subscription state flow, handing each state to a new SketchStateCollectorBody;
 * collectLatest cancels an unfinished handler when a newer state arrives.
 */
package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.SketchFragment
import kotlinx.coroutines.flow.collectLatest

class SketchStateCollector(private val fragment: SketchFragment) {
    suspend fun run() {
        fragment.getSubscriptionViewModel().subscriptionStateFlow.collectLatest { state ->
            SketchStateCollectorBody(fragment).emit(state)
        }
    }
}
