/*
 * Passes each subscriptionFlow value from the paywall's subscription view model to a
 * PaywallStatusCollector.
 */
package app.ui.coroutines

import com.evmerix.app.ui.fragments.PaywallDialogFragment

internal suspend fun paywallStateCollector2(fragment: PaywallDialogFragment) {
    var viewModel = fragment.getSubscriptionViewModel()
    viewModel.subscriptionFlow.collect(PaywallStatusCollector(fragment))
}
