package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.FixFaceFragment
import kotlinx.coroutines.CoroutineScope
import lifecyclehelpers.NavHelper

/**
 * Runs FixFaceAuthCollector under the view lifecycle owner, not the fragment's own.
 */
class FixFaceSessionLauncher(@JvmField val fragment: FixFaceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NavHelper.runWithLifecycle(
            fragment.viewLifecycleOwner,
            FixFaceAuthCollector(fragment)
        )
    }
}
