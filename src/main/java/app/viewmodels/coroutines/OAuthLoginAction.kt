package app.viewmodels.coroutines

import androidx.activity.ComponentActivity

import app.state.AuthError
import app.state.AuthSession
import app.state.AuthSignedOut

import com.evmerix.app.viewmodels.AuthViewModel

import io.appwrite.enums.OAuthProvider

import timber.log.Timber

suspend fun AuthViewModel.oauthLogin(
        activity: ComponentActivity,
        provider: OAuthProvider
) {
    // Reset first so a session from an earlier attempt is not left showing.
    authState.value = AuthSignedOut

    try {
        authRepository.loginWithOAuth(activity, provider)

        // The session is read back after the OAuth flow; a null result is reported as an error.
        val session = authRepository.getCurrentSession()
        if (session != null) {
            authState.value = AuthSession(session)
        } else {
            authState.value = AuthError("Failed to get session after OAuth")
        }
    } catch (e: Exception) {
        authState.value =
                AuthError(e.message ?: "OAuth authentication failed")
        Timber.e(e, "OAuth token creation failed")
    }
}
