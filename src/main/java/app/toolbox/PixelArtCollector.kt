package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.PixelArtFragment
import com.evmerix.app.util.NavHelper

suspend fun PixelArtFragment.PixelArtCollector() {
    // viewLifecycleOwner throws if the fragment has no view yet.
    NavHelper.collectFlow(viewLifecycleOwner) {
        PixelArtAuthCollector()
    }
}
