/*
 * Feeds each load-state update from the images adapter to an ImagesLoadStateCollector for this
 * fragment.
 */
package app.ui.coroutines2

import app.ui.coroutines2.ImagesFragment

internal suspend fun ImagesFragment.collectImagesCoroutine() {
    this.createdImagesAdapter.loadStateFlow.collect(ImagesLoadStateCollector(this))
}
