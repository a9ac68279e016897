/*
 * Feeds each subscription state from the fragment's subscription view model to a
 * PixelArtChipsUpdater. collectLatest cancels an unfinished update whenever a newer state arrives.
 */
@file:Suppress("UNCHECKED_CAST")

package app.toolbox

import kotlinx.coroutines.flow.collectLatest
import com.evmerix.app.ui.fragments.toolboxui.PixelArtFragment

suspend fun collectPixelArtAuth(fragment: PixelArtFragment) {
    fragment.getSubscriptionViewModel().subscriptionStateFlow.collectLatest(PixelArtChipsUpdater(fragment, null) as suspend (Any?) -> Unit)
}
