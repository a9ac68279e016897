/*
 * Feeds each userViewModel.profileImageState value to a UserUiCollector created with 0.
 */
package app.ui.coroutines2

import com.evmerix.app.ui.fragments.user.UserFragment

internal suspend fun UserFragment.collectFlowCoroutine() {
    this.userViewModel.profileImageState.collect(UserUiCollector(this, 0))
}
