/*
 * Suspends by delegating straight to the fragment's collectLikeState, returning Unit.
 */
package app.ui.coroutines

import com.evmerix.app.ui.fragments.DetailedDiscoverImageFragment

suspend fun DetailedDiscoverImageFragment.discoverImageLaunchContinuation(): Unit =
    collectLikeState()
