/*
 * Collects adapter load states while the fragment itself is at least STARTED, cancelling
 * collection below that state and restarting it on each return.
 */
package app.ui.coroutines2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.coroutines2.ImagesFragment

internal suspend fun ImagesFragment.collectPagingCoroutine() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { collectImagesCoroutine() }
}
