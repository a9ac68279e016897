package com.evmerix.app.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.appwrite.exceptions.AppwriteException
import io.appwrite.models.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import preferences.SessionPreferences
import preferences.UserPreferences
import app.auth.CreditRepository
import app.state.BalanceIdle
import app.state.BalanceState
import app.state.BaseResult
import app.state.EmptyResult

class UserViewModel(
    internal val creditRepository: CreditRepository,
    application: Application,
) : ViewModel() {
    internal val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    internal val localUserStore = UserPreferences(application)
    private val userFlow = localUserStore.dataStore
        .data

    /**
     * Emits a list of zero or one user; a null stored value becomes an empty list.
     */
    val users = userFlow
        .map { it }
        .map { it?.let { user -> listOf(user) } ?: emptyList() }

    internal val localSessionStore = SessionPreferences(application)

    /** The security switch's stored state (biometric sign-in), kept in the user preferences. */
    val twoFactorEnabled = userFlow.map { it[preferences.UserPreferences.ENABLED] ?: false }

    private val sessionFlow = localSessionStore.dataStore
        .data
    /**
     * Unlike users, emits null rather than an empty list when no session is stored.
     */
    val sessions = sessionFlow.map { it?.let { session ->
        listOf(session)
    } }

    /** Whether a signed-in user's state is loaded; MainActivity's auth observer sets it. */
    val userState = MutableLiveData<Boolean>()

    internal val _currentUser = MutableStateFlow<User<Map<String, Any>>?>(null)
    val currentUser = _currentUser.asStateFlow()

    internal val _authError = MutableStateFlow<String?>(null)
    val authError = _authError.asStateFlow()

    internal val _balanceState = MutableStateFlow<BalanceState>(BalanceIdle.INSTANCE)
    val balanceState = _balanceState.asStateFlow()

    internal val _result = MutableStateFlow<BaseResult>(EmptyResult())
    val result = _result.asStateFlow()

    private val _busy = MutableStateFlow(false)
    val busy = _busy.asStateFlow()

    internal val _errors = MutableStateFlow<String?>(null)
    val errors = _errors

    /** The signed-in user's name and profile image URL. */
    internal val nameState = MutableStateFlow<String?>(null)
    internal val profileImageState = MutableStateFlow<String?>(null)

    init {
        init()
    }

    /**
     * Fetched once at construction; on failure currentUser stays null and the message goes to
     * errors.
     */
    private fun init() {
        viewModelScope.launch {
            _currentUser.value = fetchUser()
        }
    }

    fun updateField(index: Int, value: String) {
        viewModelScope.launch {
            // busy is true only while fetchUser runs.
            _busy.value = true
            _currentUser.value = fetchUser()
            _busy.value = false
        }
    }

    /** Adds credits to the user's balance (a plan purchase); value first, as the paywall calls it. */
    fun addBalance(value: Int, userId: String) {
        viewModelScope.launch { app.viewmodels.coroutines.UpdateUserField(this@UserViewModel, userId, value).invoke() }
    }

    /** The stored settings switch (the session toggle) as a SettingState. */
    val settingState = sessionFlow.map { if (it[SessionPreferences.TOGGLE] == true) app.state.EnabledState.INSTANCE else app.state.DisabledState.INSTANCE }

    /** The custom-name switch: kept in the session preferences, like the settings switch. */
    fun updateCustomName(enabled: Boolean) {
        viewModelScope.launch {
            app.viewmodels.coroutines.applyState(this@UserViewModel, if (enabled) app.state.EnabledState.INSTANCE else app.state.DisabledState.INSTANCE)
        }
    }

    /** What the settings form shows after a save: progress, done, nothing to change, or an error. */
    sealed class UiEvents {
        object Loading : UiEvents()
        data class Sucess(val message: String?) : UiEvents()
        data class NoNewData(val message: String?) : UiEvents()
        data class Error(val message: String?) : UiEvents()
    }

    private val _uiEvent = kotlinx.coroutines.flow.MutableSharedFlow<UiEvents>(extraBufferCapacity = 4)
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Saves the settings form: the account name, and the country in the user's document. An
     * unchanged form reports NoNewData.
     */
    fun updateUserProfile(fullName: String, country: String) {
        viewModelScope.launch {
            _uiEvent.emit(UiEvents.Loading)
            try {
                val user = _currentUser.value ?: fetchUser()
                if (user == null) {
                    _uiEvent.emit(UiEvents.Error("You are not signed in"))
                    return@launch
                }
                if (user.name == fullName && creditRepository.accountService.getUserDocument(user.id)?.data?.get("country") == country) {
                    _uiEvent.emit(UiEvents.NoNewData("Nothing to update"))
                    return@launch
                }
                creditRepository.accountService.account.updateName(fullName)
                creditRepository.accountService.updateUserData(user.id, mapOf("country" to country))
                _currentUser.value = fetchUser()
                _uiEvent.emit(UiEvents.Sucess("Profile updated"))
            } catch (e: Exception) {
                _uiEvent.emit(UiEvents.Error(e.message ?: "Failed to update the profile"))
            }
        }
    }

    /** Reloads the user and, for a given id, its balance (read as loadUser / refreshUser). */
    fun loadUser(userId: String = "") {
        viewModelScope.launch {
            _currentUser.value = fetchUser()
            if (userId.isNotEmpty()) app.viewmodels.coroutines.loadCount(this@UserViewModel, userId)
        }
    }

    fun loadCount(userId: String) {
        viewModelScope.launch {
            _balanceState.value = BalanceIdle.INSTANCE
        }
    }

    /**
     * The cast is unchecked because generic type arguments are erased at runtime, so a different
     * map type fails only when its values are read.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchUser(): User<Map<String, Any>>? =
        try {
            creditRepository.accountService.getCurrentUser() as User<Map<String, Any>>?
        } catch (e: AppwriteException) {
            // Only AppwriteException is caught here; other exceptions reach the calling coroutine.
            _errors.value = e.message
            null
        }

    /**
     * Name and phone on the account; Appwrite asks the account password for a phone change (the
     * sign-up flow passes its temporary password).
     */
    suspend fun updateProfile(fullName: String, phoneNumber: String, password: String) {
        creditRepository.accountService.updateUserProfile(fullName, phoneNumber, password)
    }

    fun register(
        fullName: String,
        phoneNumber: String,
        userPassword: String,
    ) {
        viewModelScope.launch {
            // loading is true only while the user refresh runs.
            _loading.value = true
            _currentUser.value = fetchUser()
            _loading.value = false
        }
    }
}
