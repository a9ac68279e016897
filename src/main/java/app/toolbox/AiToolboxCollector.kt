/*
 * Runs AiToolboxStateCollector while the fragment's view is at least STARTED, cancelling it on
 * stop and relaunching it on each restart.
 */
package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.AiToolboxFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class AiToolboxCollector(
    private val fragment: AiToolboxFragment
) {
    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { AiToolboxStateCollector(fragment)(this) }
    }
}
