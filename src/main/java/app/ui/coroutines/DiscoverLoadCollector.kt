package app.ui.coroutines

import com.evmerix.app.ui.fragments.DiscoverFragment
import i6.E

// Runs the auth state collection against the view lifecycle
class DiscoverLoadCollector(private val fragment: DiscoverFragment) {
    suspend operator fun invoke() {
        // Hands AuthStateCollector to E with the view lifecycle owner as receiver.
        fragment.viewLifecycleOwner.E(AuthStateCollector(fragment))
    }
}
