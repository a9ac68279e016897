package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.SynthWaveGenerator
import flows.FlowCollectHelper
import helpers.NavHelper

/**
 * Collects the subscription state into [SynthWaveChipUpdater] through [NavHelper.collect].
 */
suspend fun SynthWaveCollectLauncher(generator: SynthWaveGenerator) {
    // Collects the subscription state into SynthWaveChipUpdater, only inside the block
    // NavHelper.collect runs.
    NavHelper.collect(generator.stateFlow()) {
        FlowCollectHelper.collect(generator.subscriptionViewModel.state, SynthWaveChipUpdater(generator))
    }
}
