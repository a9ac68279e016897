/*
 * Completes a password reset using the user id, secret and new password, and maps the returned
 * token to a reset state.
 */
package app.viewmodels.coroutines

import app.state.ResetError
import app.state.ResetLoading
import app.state.ResetSent

import com.evmerix.app.viewmodels.AuthViewModel

suspend fun AuthViewModel.recoverPassword(
        userId: String,
        secret: String,
        newPassword: String
) {
    _resetState.value = ResetSent.INSTANCE

    try {
        val token = authRepository.accountService.resetPassword(
                userId,
                secret,
                newPassword
        )

        // A non-null token sets ResetLoading and null sets an error; a thrown exception publishes
        // its message or fixed fallback text.
        _resetState.value = if (token != null) {
            ResetLoading.INSTANCE
        } else {
            ResetError("Password recovery failed")
        }
    } catch (e: Exception) {
        _resetState.value =
                ResetError(e.message ?: "Unknown error occurred")
    }
}
