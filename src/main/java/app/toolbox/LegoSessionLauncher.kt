/*
 * Runs LegoStateCollector only while the fragment's view lifecycle is at least STARTED. It cancels
 * the collector on stop and starts a new one on each restart.
 */
package app.toolbox

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.evmerix.app.ui.fragments.toolboxui.LEGOFragment
import kotlinx.coroutines.CoroutineScope

class LegoSessionLauncher(
    @JvmField val fragment: LEGOFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { LegoStateCollector(fragment).invoke(this) }
    }
}
