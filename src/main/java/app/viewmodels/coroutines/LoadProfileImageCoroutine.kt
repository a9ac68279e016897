package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.UserViewModel
import io.appwrite.exceptions.AppwriteException

suspend fun loadProfileImage(
    viewModel: UserViewModel,
    userId: String
) {
    viewModel.loadingState.value = true
    try {
        val document = viewModel.creditRepository.accountService.getUserDocumentRaw(userId)
        // A missing document, field or non-String value clears the image to null.
        viewModel.profileImageState.value = document?.data?.get("profile_image") as? String
    } catch (e: AppwriteException) {
        viewModel.errorState.value = e.message
    } finally {
        viewModel.loadingState.value = false
    }
}
