/*
 * While the generator's view lifecycle is at least STARTED, each subscription state is fed to a
 * SynthWaveChipUpdater; collection is cancelled on STOP and starts again on the next START.
 */
@file:Suppress("UNCHECKED_CAST")

package app.toolbox

import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.evmerix.app.ui.fragments.toolboxui.SynthWaveGenerator

/**
 * Collects the subscription state into [SynthWaveChipUpdater] through [NavHelper.collect].
 */
suspend fun SynthWaveCollectLauncher(generator: SynthWaveGenerator) {
    generator.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels an unfinished updater call when a newer state arrives.
        generator.getSubscriptionViewModel().subscriptionStateFlow.collectLatest(SynthWaveChipUpdater(generator, null) as suspend (Any?) -> Unit)
    }
}
