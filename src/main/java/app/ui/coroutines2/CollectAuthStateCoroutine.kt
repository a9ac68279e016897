/*
 * Feeds each auth state value to an EditUserIdCollector bound to the edit fragment.
 */
package app.ui.coroutines2

import com.evmerix.app.ui.fragments.user.EditUserInfoFragment

suspend fun collectAuthState(fragment: EditUserInfoFragment) {
    val authViewModel =
        fragment.authViewModel
    authViewModel.authState.collect(EditUserIdCollector(fragment))
}
