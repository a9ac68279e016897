package app.ui.coroutines

import com.evmerix.app.ui.fragments.DiscoverFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Runs the image storage collection against the view lifecycle
class DiscoverStartCollector(private val fragment: DiscoverFragment) {
    suspend operator fun invoke() {
        // Hands ImageStorageCollector to E with the view lifecycle owner as receiver.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { ImageStorageCollector(fragment)() }
    }
}
