package app.toolbox

import com.evmerix.app.flow.FlowCollectHelper
import com.evmerix.app.ui.fragments.toolboxui.ControlNetFragment
import com.evmerix.app.util.NavHelper

suspend fun ControlNetFragment.ControlNetFlowCollector() {
    // Needs the fragment's view to exist. Each subscription state goes to ControlNetChipsUpdater.
    NavHelper.collectFlow(viewLifecycleOwner) {
        FlowCollectHelper.collect(
            flow = subscriptionViewModel.subscriptionStateFlow,
            onStateDetected = ::ControlNetChipsUpdater
        )
    }
}
