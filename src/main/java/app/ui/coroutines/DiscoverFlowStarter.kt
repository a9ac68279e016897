package app.ui.coroutines

import com.evmerix.app.ui.fragments.DiscoverFragment
import i6.E

// Runs the adapter load state collection against the fragment's lifecycle
class DiscoverFlowStarter(private val fragment: DiscoverFragment) {
    suspend operator fun invoke() {
        // The receiver is the fragment itself, not its viewLifecycleOwner like the others.
        fragment.E(DiscoverAdapterFlowCollector(fragment))
    }
}
