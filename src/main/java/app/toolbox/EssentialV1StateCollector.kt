package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.EssentialV1Fragment
import flows.FlowCollectHelper
import helpers.NavHelper

/**
 * Collects the subscription state into [EssentialV1ChipUpdater] through [NavHelper.collect].
 */
suspend fun EssentialV1StateCollector(fragment: EssentialV1Fragment) {
    // The subscription collection runs inside the block, so NavHelper.collect controls when the
    // chips update.
    NavHelper.collect(fragment.stateFlow()) {
        FlowCollectHelper.collect(fragment.subscriptionViewModel.state, EssentialV1ChipUpdater(fragment))
    }
}
