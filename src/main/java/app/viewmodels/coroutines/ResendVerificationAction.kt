package app.viewmodels.coroutines

import app.state.VerificationChecking
import app.state.VerificationError
import app.state.VerificationSent

import com.evmerix.app.viewmodels.AuthViewModel

suspend fun AuthViewModel.resendVerification() {
    verificationState.value = VerificationChecking

    try {
        val user = currentUser.value
        // Relies on the user stored by login or register; a missing or already verified user is
        // reported as an error instead of being sent again.
        if (user == null || user.emailVerification) {
            verificationState.value = VerificationError("No unverified user found")
            return
        }

        val verification = authRepository.sendVerificationEmail(
            user.id,
            user.email
        )

        if (verification != null) {
            verificationState.value = VerificationSent()
        } else {
            verificationState.value =
                    VerificationError("Failed to send verification email")
        }
    } catch (e: Exception) {
        verificationState.value =
                VerificationError(e.message ?: "Failed to send verification")
    }
}
