package app.ui.coroutines

import com.evmerix.app.ui.fragments.DiscoverFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Runs the auth state collection against the view lifecycle
class DiscoverLoadCollector(private val fragment: DiscoverFragment) {
    suspend operator fun invoke() {
        // Hands AuthStateCollector to E with the view lifecycle owner as receiver.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { AuthStateCollector(fragment)() }
    }
}
