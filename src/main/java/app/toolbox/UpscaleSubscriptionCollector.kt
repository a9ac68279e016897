package app.toolbox

import com.evmerix.app.flow.FlowCollectHelper
import com.evmerix.app.ui.fragments.toolboxui.UpscaleImageFragment

suspend fun UpscaleImageFragment.
UpscaleSubscriptionCollector() {
    // Collects in the caller's coroutine rather than through viewLifecycleOwner like the sibling
    // collectors.
    FlowCollectHelper.collect(
        flow = subscriptionViewModel.value.subscriptionStateFlow,
        onStateDetected = ::SubscriptionStateCoroutine
    )
}
