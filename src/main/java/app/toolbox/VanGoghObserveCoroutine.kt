/*
 * Collects the subscription state flow with a VanGoghChipUpdater, cast to a suspend function, as
 * the collector for each state.
 */
@file:Suppress("UNCHECKED_CAST")

package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.VanGoghFragment
import kotlinx.coroutines.flow.collectLatest

class VanGoghObserveCoroutine(private val fragment: VanGoghFragment) {
    suspend fun run() {
        fragment.getSubscriptionViewModel().subscriptionStateFlow.collectLatest(VanGoghChipUpdater(fragment, null) as suspend (Any?) -> Unit)
    }
}
