/*
 * Feeds each profile image state from the user view model to a UiEventCollector made with 14.
 */
package app.ui.coroutines2

import app.flow.UiEventCollector
import com.evmerix.app.ui.fragments.user.EditUserInfoFragment

suspend fun collectUserFlow(fragment: EditUserInfoFragment) {
    val viewModel =
        fragment.userViewModel
    viewModel.profileImageState.collect(UiEventCollector(14, fragment))
}
