package app.viewmodels.coroutines

import app.state.AuthError
import app.state.AuthLoggedOut

import com.evmerix.app.viewmodels.AuthViewModel

suspend fun AuthViewModel.logout() {
    try {
        authRepository.logout()
        // currentUser is cleared only after the remote logout succeeds; on failure it stays set.
        currentUser.value = null
        authState.value = AuthLoggedOut
    } catch (e: Exception) {
        authState.value = AuthError(e.message ?: "Logout failed")
    }
}
