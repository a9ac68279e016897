package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.LEGOFragment
import flowhelpers.FlowCollectHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the subscription state to LegoChipUpdateCoroutine through FlowCollectHelper.
 */
class LegoStateCollector(
    @JvmField val fragment: LEGOFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowCollectHelper.collectWith(
            fragment.getSubscriptionViewModel().state,
            LegoChipUpdateCoroutine(fragment)
        )
    }
}
