/*
 * Hands each subscription state to ConceptArtSubscriptionCoroutine via collectLatest, cancelling
 * unfinished handling when a newer state arrives; Suppress covers the unchecked cast.
 */
@file:Suppress("UNCHECKED_CAST")

package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.ConceptArtFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes subscription state changes
 */
suspend fun ConceptArtFragment.ConceptArtStateCollector() {
    getSubscriptionViewModel().subscriptionStateFlow.collectLatest(
        ConceptArtSubscriptionCoroutine(this, null) as suspend (Any?) -> Unit
    )
}
