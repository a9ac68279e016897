package app.viewmodels.coroutines

import app.state.AuthError
import com.evmerix.app.viewmodels.AuthViewModel
import timber.log.Timber

suspend fun initAuth(authViewModel: AuthViewModel) {
    try {
        // Wait on the security gate before the session is checked
        authViewModel.appInitializer.awaitBasicCheck()
        
        // Check authentication state
        checkAuthStatus(authViewModel)
    } catch (e: Exception) {
        Timber.e(e, "Failed to initialize auth")
        authViewModel._authState.value = AuthError("Failed to initialize authentication")
    }
}
