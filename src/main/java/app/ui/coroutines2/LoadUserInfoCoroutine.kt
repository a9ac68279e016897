/*
 * Fetches the user and writes its name and phone into the form's two inputs; a null user leaves
 * both inputs as they are.
 */
package app.ui.coroutines2

import com.evmerix.app.ui.fragments.user.EditUserInfoFragment
import app.viewmodels.coroutines.getUser

suspend fun loadUserInfo(fragment: EditUserInfoFragment) {
    val viewModel =
        fragment.userViewModel
    val user =
        viewModel.getUser()
    user?.let {
        fragment.binding!!
            .titleInput.setText(it.name)
        fragment.binding!!
            .emailInput.setText(it.phone)
    }
}
