package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.TextToImageSDXLFragment
import kotlinx.coroutines.CoroutineScope
import lifecyclehelpers.NavHelper

/**
 * Runs TextToImageStateCollector under the view lifecycle owner, not the fragment's own.
 */
class TextToImageSessionLauncher(@JvmField val fragment: TextToImageSDXLFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NavHelper.runWithLifecycle(
            fragment.viewLifecycleOwner,
            TextToImageStateCollector(fragment)
        )
    }
}
