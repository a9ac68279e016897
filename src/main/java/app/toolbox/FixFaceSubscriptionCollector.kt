/*
 * Feeds each subscription state to a SubscriptionStateCoroutine handler, and collectLatest cancels
 * a still-running handler as soon as a newer state arrives.
 */
@file:Suppress("UNCHECKED_CAST")

package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.FixFaceFragment
import kotlinx.coroutines.flow.collectLatest

class FixFaceSubscriptionCollector(
    private val fragment: FixFaceFragment
) {
    suspend operator fun invoke() {
        fragment.subscriptionViewModel.subscriptionStateFlow.collectLatest(
            SubscriptionStateCoroutine(2, null) as suspend (Any?) -> Unit
        )
    }
}
