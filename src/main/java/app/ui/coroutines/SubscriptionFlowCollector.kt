/*
 * Sends each planState value from the lazily created view model to a UiEventCollector built with
 * 7.
 */
package app.ui.coroutines

import app.flow.UiEventCollector

internal suspend fun subscriptionFlowCollector(fragment: SubscriptionFragment) {
    var viewModel = fragment.viewModelLazy.value
    viewModel.planState.collect(UiEventCollector(7, fragment))
}
