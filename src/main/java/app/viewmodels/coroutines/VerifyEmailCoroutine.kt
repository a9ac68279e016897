/*
 * Signs a user in with email and password, then creates their user document and loads their
 * profile into the balance state. The auth state starts signed out and moves to a session only
 * after the document call succeeds. It becomes an error if the session is null, if session
 * creation throws, or if profile setup fails.
 */
package app.viewmodels.coroutines

import app.state.AuthError
import app.state.AuthSignedOut
import app.state.AuthSession
import com.evmerix.app.viewmodels.AuthViewModel
import timber.log.Timber

class VerifyEmailCoroutine(
    private val model: AuthViewModel,
    private val email: String,
    private val password: String
) {
    suspend fun run() {
        model._authState.value = AuthSignedOut.INSTANCE

        // A null session and a thrown exception both end the run before any profile work starts.
        val session = try {
            model.authRepository.createSession(email, password)
                ?: run {
                    model._authState.value = AuthError("Email verification failed")
                    return
                }
        } catch (e: Exception) {
            model._authState.value = AuthError(e.message ?: "Email verification failed")
            return
        }

        try {
            val creditRepo = model.creditRepository

            try {
                creditRepo.accountService.createUserDocument(email, "")
                model._authState.value = AuthSession(session)

                val profileState = model._balanceState
                val profile = creditRepo.accountService.getCurrentUser()

                profileState.value = profile

            } catch (e: Exception) {
                Timber.e(e, "Document creation failed")
                model._authState.value = AuthError("Failed to create user profile")
            }

        } catch (e: Exception) {
            model._authState.value = AuthError(e.message ?: "Email verification failed")
        }
    }
}
