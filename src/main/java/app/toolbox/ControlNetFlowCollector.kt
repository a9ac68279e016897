/*
 * Keeps the ControlNet screen reacting to subscription state while its view is started, passing
 * each emitted value to ControlNetChipsUpdater; a newer value cancels handling that hasn't
 * finished.
 */
@file:Suppress("UNCHECKED_CAST")

package app.toolbox

import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.evmerix.app.ui.fragments.toolboxui.ControlNetFragment

suspend fun ControlNetFragment.ControlNetFlowCollector() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        getSubscriptionViewModel().subscriptionStateFlow.collectLatest(
            ControlNetChipsUpdater(this@ControlNetFlowCollector, null) as suspend (Any?) -> Unit
        )
    }
}
