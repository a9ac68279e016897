/*
 * Collects the subscription view model's subscriptionState into a new SubscriptionStateCollector,
 * suspending while collection runs.
 */
package app.startup

import com.evmerix.app.ui.activity.MainActivity

class ObserveSubscriptionJob(
    private val activity: MainActivity
) {
    suspend fun run() {
        activity.subscriptionViewModel.subscriptionState.collect(SubscriptionStateCollector(activity))
    }
}
