package app.toolbox

import com.evmerix.app.flow.FlowCollectHelper
import com.evmerix.app.ui.fragments.toolboxui.GraffitiFragment
import com.evmerix.app.util.NavHelper

suspend fun GraffitiFragment.GraffitiStateCollector() {
    // Requires an existing view. Each subscription state goes to GraffitiChipsUpdater.
    NavHelper.collectFlow(viewLifecycleOwner) {
        FlowCollectHelper.collect(
            flow = subscriptionViewModel.subscriptionStateFlow,
            onStateDetected = ::GraffitiChipsUpdater
        )
    }
}
