/*
 * Passes a field map to the account service; exceptions reach the caller.
 */
package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.UserViewModel

suspend fun updateUser(viewModel: UserViewModel, userId: String, data: Map<String, Any>) {
    viewModel.creditRepository.accountService.updateUserData(userId, data)
}
