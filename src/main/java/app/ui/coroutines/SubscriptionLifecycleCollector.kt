/*
 * Restarts subscriptionFlowCollector every time the view lifecycle reaches STARTED and cancels it
 * when the lifecycle stops.
 */
package app.ui.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun subscriptionLifecycleCollector(fragment: SubscriptionFragment) {
    var state = fragment.viewLifecycleOwner
    state.repeatOnLifecycle(Lifecycle.State.STARTED) { subscriptionFlowCollector(fragment) }
}
