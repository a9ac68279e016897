package app.ui.coroutines2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Restarts auth event collection each time the images view reaches STARTED and cancels it when the
 * view drops below STARTED.
 */
suspend fun repeatOnLifecycleAuthEvents(fragment: ImagesFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectAuthEvents(fragment)
    }
}
