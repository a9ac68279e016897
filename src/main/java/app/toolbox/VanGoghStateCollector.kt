package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.VanGoghFragment
import helpers.NavHelper

/**
 * Runs [VanGoghObserveCoroutine] for the fragment through [NavHelper.collect].
 */
suspend fun VanGoghStateCollector(fragment: VanGoghFragment) {
    // Pairs the fragment's state flow with a fresh observer for NavHelper.collect.
    NavHelper.collect(fragment.stateFlow(),
        VanGoghObserveCoroutine(fragment)
    )
}
