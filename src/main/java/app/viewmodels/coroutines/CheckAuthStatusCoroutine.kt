/*
 * Resolves the sign-in state by reading the current session and the current user, then publishes
 * loading, signed-in, signed-out or error to the auth view model's state holders.
 */
package app.viewmodels.coroutines

import app.state.AuthError
import app.state.AuthLoading
import app.state.AuthLoggedOut
import app.state.AuthSession
import com.evmerix.app.viewmodels.AuthViewModel
import timber.log.Timber

suspend fun checkAuthStatus(authViewModel: AuthViewModel) {
    authViewModel._authState.value = AuthLoading.INSTANCE
    try {
        val session = authViewModel.authRepository.getCurrentSession()
        val user = authViewModel.creditRepository.accountService.getCurrentUser()
        
        when {
            // Both must be present; a session without a user, or a user without a session, counts
            // as logged out.
            session != null && user != null -> {
                authViewModel._userState.value = user
                authViewModel._authState.value = AuthSession(session)
            }
            else -> authViewModel._authState.value = AuthLoggedOut.INSTANCE
        }
    } catch (e: Exception) {
        Timber.e(e, "Error checking auth status")
        authViewModel._authState.value = AuthError(e.message ?: "Failed to check auth status")
    }
}
