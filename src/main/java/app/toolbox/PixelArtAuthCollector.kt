package app.toolbox

import app.coroutines.collectFlow
import com.evmerix.app.ui.fragments.toolboxui.PixelArtFragment

suspend fun collectPixelArtAuth(fragment: PixelArtFragment) {
    // collectFlow suspends until the flow completes or the caller is cancelled.
    fragment.getSubscriptionViewModel().state.collectFlow(PixelArtChipsUpdater(fragment, null))
}
