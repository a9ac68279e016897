package app.ui.coroutines

import com.evmerix.app.ui.fragments.DiscoverFragment

// Collects the auth state for the Discover screen
class AuthStateCollector(private val fragment: DiscoverFragment) {
    suspend operator fun invoke() {
        // Suspends until authState completes or this coroutine is cancelled.
        fragment.authViewModel.authState.collect(DiscoverEmitter(fragment, 0))
    }
}
