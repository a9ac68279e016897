/*
 * Runs the Flux subscription collector only while the view lifecycle is at least STARTED.
 */
package app.toolbox

import androidx.lifecycle.whenStarted
import com.evmerix.app.ui.fragments.toolboxui.FluxFragment

suspend fun FluxFragment.FluxLifecycleCollector() {
        viewLifecycleOwner.whenStarted {
            FluxStateCollector()
        }
}
