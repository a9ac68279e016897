/*
 * Re-sends a verification email for the user held in the view model's user state, publishing
 * checking, then sent or error.
 */
package app.viewmodels.coroutines

import app.state.VerificationChecking
import app.state.VerificationError
import app.state.VerificationSent

import com.evmerix.app.viewmodels.AuthViewModel

import io.appwrite.models.User

suspend fun AuthViewModel.resendVerification() {
    _verificationState.value = VerificationChecking.INSTANCE

    try {
        // If the stored value is not a User, the cast throws, and the catch below turns that into
        // a VerificationError.
        val user = _userState.value as User<*>?
        if (user == null || user.emailVerification) {
            // A missing or already verified user ends here without any network call.
            _verificationState.value = VerificationError("No unverified user found")
            return
        }

        val verification = authRepository.sendVerificationEmail(
            user.id,
            user.email
        )

        if (verification != null) {
            _verificationState.value = VerificationSent()
        } else {
            _verificationState.value =
                    VerificationError("Failed to send verification email")
        }
    } catch (e: Exception) {
        _verificationState.value =
                VerificationError(e.message ?: "Failed to send verification")
    }
}
