/*
 * Forwards the prompt adapter's paging load states to a UiEventCollector built with 5 and the
 * fragment.
 */
package app.ui.coroutines

import app.flow.UiEventCollector

import com.evmerix.app.ui.fragments.ExplorePromptFragment

internal suspend fun promptAdapterFlowCollector(fragment: ExplorePromptFragment) {
    var flow = fragment.promptAdapter.loadStateFlow
    flow.collect(UiEventCollector(5, fragment))
}
