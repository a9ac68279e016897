package app.viewmodels.coroutines

import app.state.AuthError
import app.state.AuthSignedOut
import states.AuthSessionActive
import com.evmerix.app.viewmodels.AuthViewModel
import timber.log.Timber

class VerifyEmailCoroutine(
    private val model: AuthViewModel,
    private val email: String,
    private val password: String
) {
    suspend fun run() {
        // State is reset to signed out first, so a failed attempt never leaves an earlier session
        // shown as active.
        model.authState.value = AuthSignedOut

        // A null session and a thrown exception both end in AuthError and return before any
        // profile work.
        val session = try {
            model.repository.createSession(email, password)
                ?: run {
                    model.authState.value = AuthError("Email verification failed")
                    return
                }
        } catch (e: Exception) {
            model.authState.value = AuthError(e.message ?: "Email verification failed")
            return
        }

        try {
            val creditRepo = model.creditRepository

            try {
                creditRepo.accountService.createUserDocument(email, "")
                // The session becomes active only after the user document call returns.
                model.authState.value = AuthSessionActive(session)

                val profileState = model.profileState
                val profile = creditRepo.accountService.getCurrentUser()

                profileState.value = profile

            } catch (e: Exception) {
                Timber.e(e, "Document creation failed")
                model.authState.value = AuthError("Failed to create user profile")
            }

        } catch (e: Exception) {
            model.authState.value = AuthError(e.message ?: "Email verification failed")
        }
    }
}
