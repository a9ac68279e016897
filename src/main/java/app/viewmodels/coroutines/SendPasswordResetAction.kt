package app.viewmodels.coroutines

import app.state.ResetError
import app.state.ResetLoading

import com.evmerix.app.viewmodels.AuthViewModel

suspend fun AuthViewModel.sendPasswordReset(email: String, redirectUrl: String) {
    // The state changes only after createRecovery returns without throwing.
    try {
        authRepository.accountService.createPasswordRecoveryToken(
                email,
                redirectUrl
        )
        passwordRecoveryState.value = ResetLoading
    } catch (e: Exception) {
        // The raw message, possibly null, goes to resetErrorMessage; the state falls back to fixed
        // text.
        resetErrorMessage.value = e.message
        passwordRecoveryState.value =
                ResetError(e.message ?: "Failed to send reset token")
    }
}
