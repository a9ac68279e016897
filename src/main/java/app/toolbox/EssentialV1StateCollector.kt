/*
 * While the fragment's view lifecycle is at least STARTED, each subscription state is fed to an
 * EssentialV1ChipUpdater; collection is cancelled on STOP and starts again on the next START.
 */
@file:Suppress("UNCHECKED_CAST")

package app.toolbox

import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.evmerix.app.ui.fragments.toolboxui.EssentialV1Fragment

/**
 * Collects the subscription state into [EssentialV1ChipUpdater] through [NavHelper.collect].
 */
suspend fun EssentialV1StateCollector(fragment: EssentialV1Fragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels an unfinished updater call when a newer state arrives.
        fragment.getSubscriptionViewModel().subscriptionStateFlow.collectLatest(EssentialV1ChipUpdater(fragment, null) as suspend (Any?) -> Unit)
    }
}
