package app.toolbox

import app.lifecycle.runOnLifecycle
import com.evmerix.app.ui.fragments.toolboxui.UpscaleImageFragment

suspend fun launchUpscaleAuthCollector(fragment: UpscaleImageFragment) {
    // Scoped to the view lifecycle owner rather than the fragment itself.
    runOnLifecycle(fragment.viewLifecycleOwner) {
        collectUpscaleAuth(fragment)
    }
}
