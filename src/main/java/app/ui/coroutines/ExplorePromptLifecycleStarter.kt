package app.ui.coroutines

import com.evmerix.app.ui.fragments.ExplorePromptFragment

internal suspend fun explorePromptLifecycleStarter(fragment: ExplorePromptFragment) {
    var state = fragment.viewLifecycleOwner
    // The fragment's view lifecycle owner, not the fragment itself, is passed as the lifecycle.
    NavHelper.collectFlow(state) { explorePromptFlowCollector(fragment) }
}
