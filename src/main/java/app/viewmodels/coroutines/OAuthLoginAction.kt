/*
 * Runs an OAuth sign-in through the given activity, then reads back the current session and
 * publishes either that session or an error.
 */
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
    _authState.value = AuthSignedOut.INSTANCE

    try {
        authRepository.loginWithOAuth(activity, provider)

        // The OAuth call's own result is not used; the session is fetched separately, and null is
        // reported as an error.
        val session = authRepository.getCurrentSession()
        if (session != null) {
            _authState.value = AuthSession(session)
        } else {
            _authState.value = AuthError("Failed to get session after OAuth")
        }
    } catch (e: Exception) {
        _authState.value =
                AuthError(e.message ?: "OAuth authentication failed")
        // Failures are logged with the exception as well as published as state.
        Timber.e(e, "OAuth token creation failed")
    }
}
