/*
 * Signs in with email, password and two-factor code, then loads the current user. A session is
 * published only when both the session and the user exist and the email is verified. Otherwise the
 * state becomes a verification request or an error.
 */
package app.viewmodels.coroutines

import app.state.AuthError
import app.state.AuthRequiresVerification
import app.state.AuthSession
import app.state.AuthSignedOut

import app.subscription.ApiError
import app.subscription.AuthenticationError
import app.subscription.ServerError

import com.evmerix.app.viewmodels.AuthViewModel

suspend fun AuthViewModel.login(
        email: String,
        password: String,
        twoFactorCode: String
) {
    // Resets auth state before any call, so a previous session or error is not shown while sign-in
    // runs.
    _authState.value = AuthSignedOut.INSTANCE

    try {
        val session = authRepository.login(email, password, twoFactorCode)

        // The user is fetched and stored even when the session is null, before either value is
        // checked.
        val user = creditRepository.accountService.getCurrentUser()
        _userState.value = user

        if (session != null && user != null) {
            if (!user.emailVerification) {
                // Email not verified, log out and require verification
                authRepository.logout()
                _authState.value = AuthRequiresVerification(user)
                return
            }

            _authState.value = AuthSession(session)
        } else {
            _authState.value = AuthError("Failed to get user session")
        }
    } catch (e: ApiError) {
        // Only ApiError is caught here; any other exception reaches the caller, with auth state
        // left signed out.
        val message = when (e) {
            is AuthenticationError -> "Invalid credentials"
            is ServerError -> "Server error, please try again later"
            else -> e.message
        }

        _authState.value = AuthError(message)
    }
}
