/*
 * Hands each subscription state to ThreeDRendererSubscriptionCoroutine via collectLatest,
 * cancelling unfinished handling when a newer state arrives; Suppress covers the unchecked cast.
 */
@file:Suppress("UNCHECKED_CAST")

package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.ThreeDRendererFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes subscription state changes
 */
suspend fun ThreeDRendererFragment.ThreeDRendererStateCollector() {
    getSubscriptionViewModel().subscriptionStateFlow.collectLatest(
        ThreeDRendererSubscriptionCoroutine(this, null) as suspend (Any?) -> Unit
    )
}
