/*
 * Keeps the sign-in state and the account data that goes with it in MutableStateFlows, and exposes
 * each one to screens as a read-only view through asStateFlow. When the ViewModel is built, the
 * auth state moves from AuthLoading to AuthSignedOut. createSession then moves it to AuthSession
 * or AuthError. deleteAccount removes the user's document before calling logout(). A StateFlow
 * keeps only its latest value, so a collector that starts late sees the current state and not each
 * step.
 */
package com.evmerix.app.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.appwrite.models.Session
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.auth.AuthRepository
import app.auth.CreditRepository
import app.backend.SecurityGate
import app.state.AuthError
import app.state.AuthLoading
import app.state.AuthSession
import app.state.AuthSignedOut
import app.state.AuthState
import app.state.PasswordRecoveryEvent
import app.state.ResetIdle
import app.state.VerificationIdle
import app.state.VerificationResult
import app.viewmodels.coroutines.initAuth
import app.viewmodels.coroutines.logout
import timber.log.Timber

class AuthViewModel(
    internal val authRepository: AuthRepository,
    internal val creditRepository: CreditRepository,
    internal val appInitializer: SecurityGate,
    application: Application,
) : ViewModel() {
    /**
     * This holds AuthLoading only until the coroutine started by init replaces it with
     * AuthSignedOut.
     */
    internal val _authState = MutableStateFlow<AuthState>(AuthLoading.INSTANCE)
    val authState = _authState.asStateFlow()

    /**
     * After a successful createSession this holds whatever getCurrentUser returned; before that it
     * is null.
     */
    internal val _balanceState = MutableStateFlow<Any?>(null)
    val balanceState = _balanceState.asStateFlow()

    internal val _userState = MutableStateFlow<Any?>(null)
    val userState = _userState.asStateFlow()

    internal val _verificationState = MutableStateFlow<VerificationResult>(VerificationIdle.INSTANCE)
    val verificationState = _verificationState.asStateFlow()

    private val _recoveryEvent = MutableStateFlow<PasswordRecoveryEvent?>(null)
    val recoveryEvent = _recoveryEvent.asStateFlow()

    internal val _pendingState = MutableStateFlow<Any?>(null)

    internal val _resetState = MutableStateFlow<PasswordRecoveryEvent>(ResetIdle.INSTANCE)
    val resetState = _resetState.asStateFlow()

    internal val resetErrorMessage = MutableStateFlow<String?>(null)

    private val _eventState = MutableStateFlow<Any?>(null)
    val eventState = _eventState.asStateFlow()

    init {
        init()
    }

    private fun init() {
        viewModelScope.launch {
            _authState.value = AuthSignedOut.INSTANCE
        }
    }

    /**
     * The session tasks: once the security gate's basic check has passed, the stored session is
     * checked (initAuth). MainActivity starts them at launch and again after an OAuth sign-in.
     */
    fun launchSessionTasks() {
        viewModelScope.launch { initAuth(this@AuthViewModel) }
    }

    suspend fun createSession(email: String, password: String): Session {
        // The state is reset to signed out first, so an earlier session or error state is not
        // shown while the request is in progress.
        _authState.value = AuthSignedOut.INSTANCE

        return try {
            val session = authRepository.createSession(email, password)
            _authState.value = AuthSession(session)
            _balanceState.value = creditRepository.accountService.getCurrentUser()
            session
        } catch (e: Exception) {
            // A failure becomes AuthError with the exception's message, or with a fixed text when
            // that message is null. The exception is then rethrown, so the caller must catch it
            // too.
            _authState.value = AuthError(e.message ?: "Failed to create session")
            Timber.e(e, "Session creation failed")
            throw e
        }
    }

    /**
     * Deletes the signed-in user's account data (the user document) once the dialog is confirmed,
     * then signs out; the settings screen then leaves for sign-in.
     */
    fun deleteAccount(dialog: android.content.DialogInterface) {
        // The dialog closes at once. The deletion runs afterwards in viewModelScope, so it is
        // cancelled if the ViewModel is cleared first.
        dialog.dismiss()
        viewModelScope.launch {
            try {
                val userId = creditRepository.accountService.account.get().id
                // The user's account id is used as the document id.
                creditRepository.accountService.databases.deleteDocument("artify_1", "User", userId)
                logout()
            } catch (e: Exception) {
                // If the id lookup or the deletion fails, logout is skipped and the user stays
                // signed in, with the state set to AuthError.
                _authState.value = AuthError(e.message ?: "Failed to delete the account")
            }
        }
    }
}
