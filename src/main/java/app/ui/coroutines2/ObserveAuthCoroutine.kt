/*
 * Feeds each authViewModel.authState value to a UserIdCollector for this fragment.
 */
package app.ui.coroutines2

import com.evmerix.app.ui.fragments.user.UserFragment

internal suspend fun UserFragment.observeAuthCoroutine() {
    this.authViewModel.authState.collect(UserIdCollector(this))
}
