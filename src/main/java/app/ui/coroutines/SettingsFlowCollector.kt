package app.ui.coroutines

import com.evmerix.app.ui.fragments.SettingsFragment
import helpers.NavHelper

/**
 * The auth collector is tied to the view lifecycle owner, not the fragment itself.
 */
suspend fun SettingsFragment.settingsFlowCollector() =
    NavHelper.runWithLifecycle(viewLifecycleOwner) { settingsAuthCollector() }
