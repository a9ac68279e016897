/*
 * Runs the 3D renderer subscription collector only while the view lifecycle is at least STARTED.
 */
package app.toolbox

import androidx.lifecycle.whenStarted
import com.evmerix.app.ui.fragments.toolboxui.ThreeDRendererFragment

suspend fun ThreeDRendererFragment.ThreeDRendererLifecycleCollector() {
        viewLifecycleOwner.whenStarted {
            ThreeDRendererStateCollector()
        }
}
