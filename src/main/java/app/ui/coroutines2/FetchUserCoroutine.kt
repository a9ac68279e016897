/*
 * Loads the given user's images into the adapter only while the view is STARTED, and each restart
 * builds a fresh pager.
 */
package app.ui.coroutines2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.coroutines2.ImagesFragment

internal suspend fun ImagesFragment.fetchUserCoroutine(userId: String) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { loadUserCoroutine(userId) }
}
