/*
 * Hands each subscription state to OilPaintingSubscriptionCoroutine via collectLatest, cancelling
 * unfinished handling when a newer state arrives; Suppress covers the unchecked cast.
 */
@file:Suppress("UNCHECKED_CAST")

package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.OilPaintingFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes subscription state changes
 */
suspend fun OilPaintingFragment.OilPaintingStateCollector() {
    getSubscriptionViewModel().subscriptionStateFlow.collectLatest(
        OilPaintingSubscriptionCoroutine(this, null) as suspend (Any?) -> Unit
    )
}
