/*
 * Runs the upscale auth collection only while the fragment's view is at least STARTED. It cancels
 * the collection on stop and starts it again on the next start.
 */
package app.toolbox

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evmerix.app.ui.fragments.toolboxui.UpscaleImageFragment

suspend fun launchUpscaleAuthCollector(fragment: UpscaleImageFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectUpscaleAuth(fragment)
    }
}
