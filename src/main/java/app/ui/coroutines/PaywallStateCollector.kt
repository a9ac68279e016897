package app.ui.coroutines

import com.evmerix.app.ui.fragments.PaywallDialogFragment

// Collects the paywall state of the subscription view model
class PaywallStateCollector(private val fragment: PaywallDialogFragment) {
    suspend operator fun invoke() {
        // Suspends until paywallState completes or this coroutine is cancelled.
        fragment.getSubscriptionViewModel().planState
            .collect(PaywallEventCollector(fragment, 0))
    }
}
