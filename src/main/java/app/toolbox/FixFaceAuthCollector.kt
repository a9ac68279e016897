/*
 * Forwards every value of the auth view model's authState flow to a UiEventCollector built with 11
 * and the fragment, and suspends for as long as that collection runs.
 */
package app.toolbox

import app.flow.UiEventCollector
import com.evmerix.app.ui.fragments.toolboxui.FixFaceFragment
import kotlinx.coroutines.CoroutineScope

class FixFaceAuthCollector(@JvmField val fragment: FixFaceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = fragment.authViewModel.value.authState
        stateFlow.collect(UiEventCollector(11, fragment))
    }
}
