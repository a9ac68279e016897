/*
 * Hands each subscription state to FluxSubscriptionCoroutine via collectLatest, cancelling
 * unfinished handling when a newer state arrives.
 */
@file:Suppress("UNCHECKED_CAST")

package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.FluxFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes subscription state changes
 */
suspend fun FluxFragment.FluxStateCollector() {
    getSubscriptionViewModel().subscriptionStateFlow.collectLatest(
        FluxSubscriptionCoroutine(this, null) as suspend (Any?) -> Unit
    )
}
