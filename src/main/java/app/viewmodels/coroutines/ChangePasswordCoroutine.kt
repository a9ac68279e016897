/*
 * Changes the account password through the account service and publishes each stage of the attempt
 * to the view model's result holder.
 */
package app.viewmodels.coroutines

import app.state.EmptyResult
import app.state.DefaultResult
import app.state.MessageResult
import com.evmerix.app.viewmodels.UserViewModel
import timber.log.Timber

suspend fun changePassword(
    viewModel: UserViewModel,
    oldPassword: String,
    newPassword: String
) {
    // Set before the request so a previous attempt's result is replaced before the call starts.
    viewModel._result.value = EmptyResult()
    try {
        viewModel.creditRepository.accountService.updatePassword(password = newPassword, oldPassword = oldPassword)
        viewModel._result.value = DefaultResult(0, Unit)
    } catch (e: Exception) {
        Timber.e(e, "Failed to update the password")
        viewModel._result.value = MessageResult(null, e.message ?: "Failed to change password")
    }
}
