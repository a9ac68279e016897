/*
 * Requests a password recovery email that links to redirectUrl; success sets ResetLoading, while
 * failure sets both the raw message and a ResetError.
 */
package app.viewmodels.coroutines

import app.state.ResetError
import app.state.ResetLoading

import com.evmerix.app.viewmodels.AuthViewModel

suspend fun AuthViewModel.sendPasswordReset(email: String, redirectUrl: String) {
    try {
        authRepository.accountService.createPasswordRecoveryToken(
                email,
                redirectUrl
        )
        _resetState.value = ResetLoading.INSTANCE
    } catch (e: Exception) {
        // This raw message may be null, whereas the ResetError falls back to fixed text.
        resetErrorMessage.value = e.message
        _resetState.value =
                ResetError(e.message ?: "Failed to send reset token")
    }
}
