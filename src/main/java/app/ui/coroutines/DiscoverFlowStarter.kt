package app.ui.coroutines

import com.evmerix.app.ui.fragments.DiscoverFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Runs the adapter load state collection against the fragment's lifecycle
class DiscoverFlowStarter(private val fragment: DiscoverFragment) {
    suspend operator fun invoke() {
        // The receiver is the fragment itself, not its viewLifecycleOwner like the others.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { DiscoverAdapterFlowCollector(fragment)() }
    }
}
