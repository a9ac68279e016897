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
    // Set before the request; a null token or an exception replaces it with ResetError.
    passwordRecoveryState.value = ResetSent

    try {
        val token = authRepository.accountService.resetPassword(
                userId,
                secret,
                newPassword
        )

        passwordRecoveryState.value = if (token != null) {
            ResetLoading
        } else {
            ResetError("Password recovery failed")
        }
    } catch (e: Exception) {
        passwordRecoveryState.value =
                ResetError(e.message ?: "Unknown error occurred")
    }
}
