package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.TextToImageSDXLFragment
import flowhelpers.FlowCollectHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the subscription state to TextToImageChipUpdateCoroutine through FlowCollectHelper.
 */
class TextToImageStateCollector(
    @JvmField val fragment: TextToImageSDXLFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowCollectHelper.collectWith(
            fragment.getSubscriptionViewModel().state,
            TextToImageChipUpdateCoroutine(fragment)
        )
    }
}
