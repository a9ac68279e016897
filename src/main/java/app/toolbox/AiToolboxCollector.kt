package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.AiToolboxFragment

class AiToolboxCollector(
    private val fragment: AiToolboxFragment
) {
    suspend operator fun invoke() {
        // Bound to viewLifecycleOwner, not the fragment itself, so collection follows the view's
        // lifecycle.
        NavHelper.runOnLifecycle(fragment.viewLifecycleOwner, AiToolboxStateCollector(fragment))
    }
}
