package app.ui.coroutines2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evmerix.app.ui.fragments.user.UserFragment

/**
 * Runs the fragment's prompt entry point each time its view lifecycle reaches STARTED.
 */
suspend fun collectLifecycle(fragment: UserFragment) {
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    // Suspends until the view is destroyed; the block reruns each time the view returns to
    // STARTED.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.explorePromptEntryPoint()
    }
}
