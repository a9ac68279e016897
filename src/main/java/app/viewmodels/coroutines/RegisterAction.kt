/*
 * Creates an account, stores the returned user, then requests an email verification token for it;
 * auth state ends as registered or an error.
 */
package app.viewmodels.coroutines

import app.state.AuthError
import app.state.AuthRegistered
import app.state.AuthSignedOut

import com.evmerix.app.viewmodels.AuthViewModel

suspend fun AuthViewModel.register(email: String, password: String) {
    _authState.value = AuthSignedOut.INSTANCE

    try {
        // First create the account
        val user = authRepository.register(email, password)
        _userState.value = user

        // Then send verification email using user's email
        val verification = authRepository.accountService.createEmailVerificationToken(user.id, email)
        // If the account was created but the token call returns null or throws, the user state
        // still holds the new user while auth state shows an error.
        if (verification != null) {
            _authState.value = AuthRegistered(user)
        } else {
            _authState.value = AuthError("Failed to create email verification token")
        }
    } catch (e: Exception) {
        _authState.value = AuthError(e.message ?: "Registration failed")
    }
}
