package app.ui.coroutines

import com.evmerix.app.ui.fragments.DiscoverFragment

// Collects the load states of the Discover adapter
class DiscoverAdapterFlowCollector(private val fragment: DiscoverFragment) {
    suspend operator fun invoke() {
        // Uses the same emitter as the auth state collector, with 1 instead of 0.
        fragment.discoverAdapter.loadStateFlow.collect(
            DiscoverEmitter(fragment, 1)
        )
    }
}
