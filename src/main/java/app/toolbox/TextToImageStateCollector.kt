/*
 * Collects subscriptionStateFlow from the fragment's subscription view model with collectLatest. A
 * new subscription state cancels any TextToImageChipUpdateCoroutine still working on the previous
 * one. Its cast to a plain suspend function type is covered by the file-wide unchecked
 * suppression.
 */
@file:Suppress("UNCHECKED_CAST")

package app.toolbox

import kotlinx.coroutines.flow.collectLatest
import com.evmerix.app.ui.fragments.toolboxui.TextToImageSDXLFragment
import kotlinx.coroutines.CoroutineScope

class TextToImageStateCollector(
    @JvmField val fragment: TextToImageSDXLFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getSubscriptionViewModel().subscriptionStateFlow.collectLatest(
            TextToImageChipUpdateCoroutine(fragment, null) as suspend (Any?) -> Unit
        )
    }
}
