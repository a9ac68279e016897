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
import app.state.AuthState
import states.Event
import app.state.PasswordRecoveryEvent
import states.PasswordResetState
import states.VerificationState
import timber.log.Timber

/**
 * Fragments obtain this through activityViewModels, so one instance and its state are shared by
 * every fragment of the activity.
 */
class AuthViewModel(
    private val authRepository: AuthRepository,
    private val creditRepository: CreditRepository,
    private val appInitializer: SecurityGate,
    application: Application,
) : ViewModel() {
    private val _authState = MutableStateFlow<AuthState>(AuthState.Loading)
    val authState = _authState.asStateFlow()

    private val _balanceState = MutableStateFlow<Any?>(null)
    val balanceState = _balanceState.asStateFlow()

    private val _userState = MutableStateFlow<Any?>(null)
    val userState = _userState.asStateFlow()

    private val _verificationState = MutableStateFlow<VerificationState>(VerificationState.Idle)
    val verificationState = _verificationState.asStateFlow()

    private val _recoveryEvent = MutableStateFlow<PasswordRecoveryEvent?>(null)
    val recoveryEvent = _recoveryEvent.asStateFlow()

    private val _pendingState = MutableStateFlow<Any?>(null)

    private val _resetState = MutableStateFlow<PasswordResetState>(PasswordResetState.Idle)
    val resetState = _resetState.asStateFlow()

    private val _eventState = MutableStateFlow<Event?>(null)
    val eventState = _eventState.asStateFlow()

    init {
        init()
    }

    /**
     * Runs once viewModelScope dispatches, so a collector can still observe Loading first.
     */
    private fun init() {
        viewModelScope.launch {
            _authState.value = AuthState.SignedOut
        }
    }

    /**
     * authState is reset to SignedOut before each attempt, replacing any earlier SignedIn or
     * Error. If the balance lookup throws after login, authState ends as Error even though a
     * session exists.
     */
    suspend fun createSession(email: String, password: String): Session {
        _authState.value = AuthState.SignedOut

        return try {
            val session = authRepository.createSession(email, password)
            _authState.value = AuthState.SignedIn(session)
            _balanceState.value = creditRepository.accountService.getCurrentUser()
            session
        } catch (e: Exception) {
            // Falls back to a fixed text when the exception has no message; the exception is
            // rethrown, so callers must catch it.
            _authState.value = AuthState.Error(e.message ?: "Failed to create session")
            Timber.e(e, "Session creation failed")
            throw e
        }
    }
}
