package app.ui.coroutines2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects the liked images adapter's load states while the fragment itself is STARTED
 * and hands them to [UserLikesLoadStateHandler] in mode 1.
 */
suspend fun launchLikedImagesAdapter(likesFragment: LikedImagesFragment) {
    // This is tied to the fragment's own lifecycle, not its view lifecycle as in the other
    // launchers.
    likesFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        likesFragment.userLikedImagesAdapter.loadStateFlow.collect(
            UserLikesLoadStateHandler(likesFragment, 1),
        )
    }
}
