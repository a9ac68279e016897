package app.ui.coroutines2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects the auth state while the fragment's view lifecycle is STARTED and hands each
 * update to [UserLikesLoadStateHandler] in mode 0.
 */
suspend fun launchLikesAuthState(likesFragment: LikedImagesFragment) {
    val viewLifecycleOwner = likesFragment.viewLifecycleOwner
    val handler = UserLikesLoadStateHandler(likesFragment, 0)
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each restart reuses the one mode-0 handler, so it cancels the loader it launched before;
        // collection stops when the view drops below STARTED.
        likesFragment.authViewModel.value.authState.collect(handler)
    }
}
