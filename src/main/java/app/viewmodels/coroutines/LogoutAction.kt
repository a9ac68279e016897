/*
 * Ends the session, then clears user and auth state; on failure the user state is kept and an
 * error is published.
 */
package app.viewmodels.coroutines

import app.state.AuthError
import app.state.AuthLoggedOut

import com.evmerix.app.viewmodels.AuthViewModel

suspend fun AuthViewModel.logout() {
    try {
        authRepository.logout()
        _userState.value = null
        _authState.value = AuthLoggedOut.INSTANCE
    } catch (e: Exception) {
        _authState.value = AuthError(e.message ?: "Logout failed")
    }
}
