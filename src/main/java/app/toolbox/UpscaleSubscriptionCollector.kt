/*
 * Passes each subscription state to SubscriptionStateCoroutine and cancels stale handling; with no
 * lifecycle gate, it runs until the calling coroutine is cancelled.
 */
@file:Suppress("UNCHECKED_CAST")

package app.toolbox

import kotlinx.coroutines.flow.collectLatest
import com.evmerix.app.ui.fragments.toolboxui.UpscaleImageFragment

suspend fun UpscaleImageFragment.
UpscaleSubscriptionCollector() {
    subscriptionViewModel.value.subscriptionStateFlow.collectLatest(
        SubscriptionStateCoroutine(2, null) as suspend (Any?) -> Unit
    )
}
