/*
 * Collects authState into SettingsEventHandler(this, 0), never returning normally.
 */
package app.ui.coroutines

import com.evmerix.app.ui.fragments.SettingsFragment

suspend fun SettingsFragment.settingsAuthCollector(): Nothing =
    authViewModel.authState.collect(SettingsEventHandler(this, 0))
