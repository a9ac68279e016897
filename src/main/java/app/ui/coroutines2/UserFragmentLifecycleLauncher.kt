package app.ui.coroutines2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evmerix.app.ui.fragments.user.UserFragment

/**
 * Collects the user view model's UI state while the fragment's view lifecycle is STARTED.
 */
suspend fun launchLifecycle(fragment: UserFragment) {
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each restart creates a new UserUiCollector; collection is cancelled when the view drops
        // below STARTED.
        fragment.userViewModel.nameState.collect(UserUiCollector(fragment, 3))
    }
}
