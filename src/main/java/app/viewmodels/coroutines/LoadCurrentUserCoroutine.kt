/*
 * Loads the current user's name into the view model and records service errors.
 */
package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.UserViewModel
import io.appwrite.exceptions.AppwriteException

suspend fun loadCurrentUser(
    viewModel: UserViewModel
) {
    viewModel.nameState.value = null
    try {
        val user = viewModel.creditRepository.accountService.getCurrentUser()
        // A null user leaves the name null.
        viewModel.nameState.value = user?.name
    } catch (e: AppwriteException) {
        viewModel._errors.value = e.message
        viewModel.nameState.value = null
    }
}
