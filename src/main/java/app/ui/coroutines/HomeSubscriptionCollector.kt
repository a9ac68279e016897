/*
 * Starts a SubscriptionObserver each time the home view lifecycle reaches STARTED, and cancels it
 * when the view drops below STARTED.
 */
package app.ui.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evmerix.app.ui.fragments.HomeFragment

class HomeSubscriptionCollector(private val fragment: HomeFragment) {

    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SubscriptionObserver(fragment).observe()
        }
    }

}
