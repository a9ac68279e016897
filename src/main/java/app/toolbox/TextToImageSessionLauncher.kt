/*
 * Runs TextToImageStateCollector only while the fragment's view lifecycle is at least STARTED. The
 * collection is cancelled when the view stops and relaunched each time it starts again.
 */
package app.toolbox

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.evmerix.app.ui.fragments.toolboxui.TextToImageSDXLFragment
import kotlinx.coroutines.CoroutineScope

class TextToImageSessionLauncher(@JvmField val fragment: TextToImageSDXLFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { TextToImageStateCollector(fragment).invoke(this) }
    }
}
