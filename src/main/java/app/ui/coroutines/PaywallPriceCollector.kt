package app.ui.coroutines

import com.evmerix.app.ui.fragments.PaywallDialogFragment

// Collects the subscription state of the subscription view model
class PaywallPriceCollector(private val fragment: PaywallDialogFragment) {
    suspend operator fun invoke() {
        // Subscription states only go to SubscriptionStateLogger; nothing else happens here.
        fragment.getSubscriptionViewModel().subscriptionState
            .collect(SubscriptionStateLogger.INSTANCE)
    }
}
