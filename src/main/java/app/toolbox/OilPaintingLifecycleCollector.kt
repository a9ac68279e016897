/*
 * Runs the oil painting subscription collector only while the view lifecycle is at least STARTED.
 */
package app.toolbox

import androidx.lifecycle.whenStarted
import com.evmerix.app.ui.fragments.toolboxui.OilPaintingFragment

suspend fun OilPaintingFragment.OilPaintingLifecycleCollector() {
        viewLifecycleOwner.whenStarted {
            OilPaintingStateCollector()
        }
}
