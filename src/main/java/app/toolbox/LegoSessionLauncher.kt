package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.LEGOFragment
import kotlinx.coroutines.CoroutineScope
import lifecyclehelpers.NavHelper

/**
 * Runs LegoStateCollector under the view lifecycle owner, not the fragment's own.
 */
class LegoSessionLauncher(
    @JvmField val fragment: LEGOFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NavHelper.runWithLifecycle(
            fragment.viewLifecycleOwner,
            LegoStateCollector(fragment)
        )
    }
}
