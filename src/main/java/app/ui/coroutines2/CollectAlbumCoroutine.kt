/*
 * Feeds each value of userViewModel.loading to a UserUiCollector created with 2.
 */
package app.ui.coroutines2

import com.evmerix.app.ui.fragments.user.UserFragment

internal suspend fun UserFragment.collectAlbumCoroutine() {
    this.userViewModel.loading.collect(UserUiCollector(this, 2))
}
