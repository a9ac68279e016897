package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.EssentialV2Fragment
import extensions.runOnLifecycle
import kotlinx.coroutines.flow.collectLatest

class EssentialV2CollectCoroutine(private val fragment: EssentialV2Fragment) {
    suspend fun execute() {
        fragment.viewLifecycleOwner.runOnLifecycle {
            // collectLatest cancels an unfinished collector call as soon as a newer state is
            // emitted.
            fragment.subscriptionViewModel.state.collectLatest(EssentialV2FlowCollector(fragment))
        }
    }
}
