package app.viewmodels.coroutines

import app.state.AuthError
import app.state.AuthLoading
import app.state.AuthLoggedOut
import app.state.AuthSession
import com.evmerix.app.viewmodels.AuthViewModel
import timber.log.Timber

suspend fun checkAuthStatus(authViewModel: AuthViewModel) {
    // Loading covers both lookups, so observers never see a half-finished check.
    authViewModel.authState.value = AuthLoading
    try {
        val session = authViewModel.authRepository.getCurrentSession()
        val user = authViewModel.creditRepository.accountService.getCurrentUser()
        
        when {
            // Both must be non-null; either missing means logged out. userState is set before
            // authState so session observers find the user.
            session != null && user != null -> {
                authViewModel.userState.value = user
                authViewModel.authState.value = AuthSession(session)
            }
            else -> authViewModel.authState.value = AuthLoggedOut
        }
    } catch (e: Exception) {
        Timber.e(e, "Error checking auth status")
        authViewModel.authState.value = AuthError(e.message ?: "Failed to check auth status")
    }
}
