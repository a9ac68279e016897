/*
 * Reads the raw user document's profile_image value into the view model, with the loading flag set
 * during the request.
 */
package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.UserViewModel
import io.appwrite.exceptions.AppwriteException

suspend fun loadProfileImage(
    viewModel: UserViewModel,
    userId: String
) {
    viewModel._loading.value = true
    try {
        val document = viewModel.creditRepository.accountService.getUserDocumentRaw(userId)
        // Null when the document is missing or the value is absent or not a string.
        viewModel.profileImageState.value = document?.data?.get("profile_image") as? String
    } catch (e: AppwriteException) {
        viewModel._errors.value = e.message
    } finally {
        viewModel._loading.value = false
    }
}
