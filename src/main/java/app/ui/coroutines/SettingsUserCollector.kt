/*
 * Collects the user view model's settingState, sending every value to a SettingsEventHandler built
 * with case index 1.
 */
package app.ui.coroutines

import com.evmerix.app.ui.fragments.SettingsFragment

suspend fun SettingsFragment.collectUserState() {
    userViewModel.settingState.collect(SettingsEventHandler(this, 1))
}
