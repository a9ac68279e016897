/*
 * Restarts settingsAuthCollector each time the view lifecycle reaches STARTED and cancels it when
 * the view drops below STARTED.
 */
package app.ui.coroutines

import com.evmerix.app.ui.fragments.SettingsFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun SettingsFragment.settingsFlowCollector() =
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { settingsAuthCollector() }
