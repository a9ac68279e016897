/*
 * Runs collectPixelArtAuth for this fragment while its view is started, cancelling it on stop and
 * running it again on each start.
 */
package app.toolbox

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.evmerix.app.ui.fragments.toolboxui.PixelArtFragment

suspend fun PixelArtFragment.PixelArtCollector() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectPixelArtAuth(this@PixelArtCollector)
    }
}
