/*
 * Collects the subscription view model's subscriptionStateFlow with collectLatest. A newer
 * subscription state cancels a LegoChipUpdateCoroutine still handling the previous one. The
 * handler's cast to a plain suspend function type relies on the file-wide unchecked-cast
 * suppression.
 */
@file:Suppress("UNCHECKED_CAST")

package app.toolbox

import kotlinx.coroutines.flow.collectLatest
import com.evmerix.app.ui.fragments.toolboxui.LEGOFragment
import kotlinx.coroutines.CoroutineScope

class LegoStateCollector(
    @JvmField val fragment: LEGOFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getSubscriptionViewModel().subscriptionStateFlow.collectLatest(
            LegoChipUpdateCoroutine(fragment, null) as suspend (Any?) -> Unit
        )
    }
}
