/*
 * Uploads an image file for the user; only AppwriteException is caught, and its message goes to
 * the auth error state.
 */
package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.UserViewModel

import io.appwrite.exceptions.AppwriteException

import java.io.File

suspend fun UserViewModel.uploadAvatar(userId: String, file: File) {
    try {
        creditRepository.accountService.uploadImageFile(userId, file)
    } catch (e: AppwriteException) {
        _authError.value = e.message
    }
}
