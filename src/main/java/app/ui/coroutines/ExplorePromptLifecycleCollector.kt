/*
 * Each time the fragment's view lifecycle reaches STARTED, this starts collecting the prompt
 * adapter's load states and cancels that when it drops below STARTED.
 */
package app.ui.coroutines

import com.evmerix.app.ui.fragments.ExplorePromptFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun explorePromptLifecycleCollector(fragment: ExplorePromptFragment) {
    var state = fragment.viewLifecycleOwner
    state.repeatOnLifecycle(Lifecycle.State.STARTED) { promptAdapterFlowCollector(fragment) }
}
