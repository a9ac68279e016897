/*
 * Runs FixFaceAuthCollector only while the fragment's view lifecycle is at least STARTED.
 * repeatOnLifecycle cancels the collection when the view stops and starts a fresh one on each
 * restart.
 */
package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.FixFaceFragment
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class FixFaceSessionLauncher(@JvmField val fragment: FixFaceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) { FixFaceAuthCollector(fragment)(this) }
    }
}
