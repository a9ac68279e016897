package app.ui.coroutines

import com.evmerix.app.ui.fragments.DiscoverFragment
import i6.E

// Runs the image storage collection against the view lifecycle
class DiscoverStartCollector(private val fragment: DiscoverFragment) {
    suspend operator fun invoke() {
        // Hands ImageStorageCollector to E with the view lifecycle owner as receiver.
        fragment.viewLifecycleOwner.E(ImageStorageCollector(fragment))
    }
}
