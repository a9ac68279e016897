/*
 * Sends the image and extra data to the account service's profile update for the user.
 */
package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.UserViewModel
import io.appwrite.exceptions.AppwriteException

suspend fun updateAccount(
    viewModel: UserViewModel,
    userId: String,
    image: String,
    additionalData: String
) {
    try {
        viewModel.creditRepository.accountService.updateUserProfile(userId, image, additionalData)
    } catch (e: AppwriteException) {
        viewModel._errors.value = e.message
    }
}
