/*
 * Runs SketchStateCollector only while the fragment's view lifecycle is at least started.
 */
package app.toolbox

import androidx.lifecycle.whenStarted
import com.evmerix.app.ui.fragments.toolboxui.SketchFragment

class SketchObserveCoroutine(private val fragment: SketchFragment) {
    suspend fun run() {
        fragment.viewLifecycleOwner.whenStarted {
            SketchStateCollector(fragment).run()
        }
    }
}
