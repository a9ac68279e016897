package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.FixFaceFragment

class FixFaceSubscriptionCollector(
    private val fragment: FixFaceFragment
) {
    suspend operator fun invoke() {
        // Collection of the subscription flow runs inside this suspending call.
        FlowHelper.collectFlow(
            fragment.subscriptionViewModel.subscriptionStateFlow,
            SubscriptionStateAction(2, null)
        )
    }
}
