/*
 * Feeds each userViewModel.errors value to a UserUiCollector created with 1.
 */
package app.ui.coroutines2

import com.evmerix.app.ui.fragments.user.UserFragment

internal suspend fun UserFragment.collectSettingsCoroutine() {
    this.userViewModel.errors.collect(UserUiCollector(this, 1))
}
