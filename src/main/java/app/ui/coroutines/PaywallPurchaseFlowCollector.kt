/*
 * Sends every purchase result from the subscription view model to a PaywallEventCollector created
 * with 1.
 */
package app.ui.coroutines

import com.evmerix.app.ui.fragments.PaywallDialogFragment

internal suspend fun paywallPurchaseFlowCollector(fragment: PaywallDialogFragment) {
    var viewModel = fragment.getSubscriptionViewModel()
    viewModel.purchaseResultFlow.collect(PaywallEventCollector(fragment, 1))
}
