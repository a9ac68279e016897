/*
 * While the fragment's view is at least STARTED, VanGoghObserveCoroutine runs for it; the run is
 * cancelled on STOP and starts fresh on the next START.
 */
package app.toolbox

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.evmerix.app.ui.fragments.toolboxui.VanGoghFragment

/**
 * Runs [VanGoghObserveCoroutine] for the fragment through [NavHelper.collect].
 */
suspend fun VanGoghStateCollector(fragment: VanGoghFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { VanGoghObserveCoroutine(fragment).run() }
}
