/*
 * Runs the concept art subscription collector only while the view lifecycle is at least STARTED.
 */
package app.toolbox

import androidx.lifecycle.whenStarted
import com.evmerix.app.ui.fragments.toolboxui.ConceptArtFragment

suspend fun ConceptArtFragment.ConceptArtLifecycleCollector() {
        viewLifecycleOwner.whenStarted {
            ConceptArtStateCollector()
        }
}
