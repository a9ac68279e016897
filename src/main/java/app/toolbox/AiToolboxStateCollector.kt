/*
 * Feeds every value of the fragment's view-model models flow to a UiEventCollector built with 10
 * and this fragment, and suspends for as long as that collection runs.
 */
package app.toolbox

import app.flow.UiEventCollector
import com.evmerix.app.ui.fragments.toolboxui.AiToolboxFragment
import kotlinx.coroutines.CoroutineScope

class AiToolboxStateCollector(@JvmField val fragment: AiToolboxFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.value.models.collect(UiEventCollector(10, fragment))
    }
}
