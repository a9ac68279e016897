package app.viewmodels.coroutines

import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import app.state.AuthError
import app.state.AuthLoggedOut
import app.state.AuthSignedOut
import app.state.BalanceLoaded
import app.state.DefaultResult
import app.state.EmptyResult
import app.state.MessageResult
import com.evmerix.app.utils.NetworkResult
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.UserViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/*
 * The view-model members that the profile screens (UserFragment, EditUserInfoFragment,
 * ChangePasswordFragment, SecurityFragment) and their collectors read, over the view models' state.
 */

/** The signed-in account as a result: Success(user) once loaded, Idle while there is none. */
val UserViewModel.currentUserResult: Flow<NetworkResult>
    get() = currentUser.map { user -> if (user != null) NetworkResult.Success(user) else NetworkResult.Idle }

/** First word of the account name. */
val UserViewModel.newFirstName: Flow<String?>
    get() = currentUser.map { it?.name?.trim()?.substringBefore(' ') }

/** The rest of the account name after the first word ("" for a one-word name). */
val UserViewModel.newLastName: Flow<String?>
    get() = currentUser.map { user -> user?.name?.trim()?.let { if (' ' in it) it.substringAfter(' ').trim() else "" } }

val UserViewModel.newEmail: Flow<String?>
    get() = currentUser.map { it?.email }

/** The account phone, or null when the account has none (Appwrite keeps "" then). */
val UserViewModel.newPhoneNumber: Flow<String?>
    get() = currentUser.map { it?.phone?.takeIf { phone -> phone.isNotEmpty() } }

/**
 * Loads the user's credit balance into balanceState and keeps it following the realtime updates
 * of the user document.
 */
fun UserViewModel.refreshAlbums() {
    val userId = currentUser.value?.id ?: return
    viewModelScope.launch {
        loadCount(this@refreshAlbums, userId)
        creditRepository.accountService.subscribeToUserRealtime(userId) { balance ->
            _balanceState.value = BalanceLoaded(balance as Int)
        }
    }
}

/** Loads the profile image URL of the user's document into profileImageState. */
fun UserViewModel.loadUserInfo(userId: String) {
    viewModelScope.launch { loadProfileImage(this@loadUserInfo, userId) }
}

/** The current account, fetched again. */
suspend fun UserViewModel.getUser() = fetchUser()

/** Saves name and phone on the account (the phone change takes the account password), then reloads it. */
fun UserViewModel.updateUserInfo(fullName: String, phoneNumber: String, password: String) {
    viewModelScope.launch {
        try {
            updateProfile(fullName, phoneNumber, password)
            _currentUser.value = fetchUser()
        } catch (e: Exception) {
            _errors.value = e.message ?: "Failed to update profile"
        }
    }
}

/**
 * The change-password outcomes from now on: Loading while it runs, Success, or Error with the
 * message.
 */
val UserViewModel.changePasswordState: Flow<NetworkResult>
    get() = result.drop(1).map { result ->
        when (result) {
            is DefaultResult -> NetworkResult.Success()
            is MessageResult -> NetworkResult.Error(result.tag)
            else -> NetworkResult.Loading
        }
    }

/** Clears the finished change-password outcome, so it is not shown again. */
fun UserViewModel.passWordReset() {
    _result.value = EmptyResult()
}

/**
 * False once the session is known to be gone (logged out, or no session at the check: the check
 * then ends in AuthError, "missing scope"); the transient SignedOut before a sign-in or session
 * check does not count.
 */
val AuthViewModel.isLoggedIn: Flow<Boolean>
    get() = authState.map { it !is AuthLoggedOut && it !is AuthError }

/**
 * Marks the user signed out at once (SignedOut, which isLoggedIn does not count, so the sign-in
 * screen that Profile then opens does not take the ending session for a new one), then logs out
 * (the session is deleted and authState becomes logged out).
 */
fun AuthViewModel.markAsLoggedOut() {
    _authState.value = AuthSignedOut.INSTANCE
    viewModelScope.launch { logout() }
}

/**
 * Copies the picked image into the cache, uploads it as the signed-in user's avatar (storage,
 * then the user document's profile_image) and reloads profileImageState.
 */
fun UserViewModel.uploadAvatarUri(context: android.content.Context, uri: android.net.Uri) {
    val userId = currentUser.value?.id ?: return
    val file = java.io.File.createTempFile("profile_image", "jpg", context.cacheDir)
    context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
    viewModelScope.launch {
        uploadAvatar(userId, file)
        loadProfileImage(this@uploadAvatarUri, userId)
    }
}

/** The paging source of the user's created images (the `user_created_images` table). */
fun app.auth.CreditRepository.pagingSource(): androidx.paging.PagingSource<Int, com.evmerix.app.model.UserCreatedImageDocument> {
    val dao = database.userCreatedImagesDao()
    val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM user_created_images ORDER BY timestamp DESC", 0)
    @Suppress("UNCHECKED_CAST")
    return app.data.dao.ImageDocumentMapper(dao, query, dao.database as androidx.room.RoomDatabase, arrayOf("user_created_images"), 2)
        as androidx.paging.PagingSource<Int, com.evmerix.app.model.UserCreatedImageDocument>
}

/**
 * Deletes one of the user's images: the image document (owner checked), then its local row;
 * [done] gets whether it went.
 */
fun UserViewModel.deleteCreatedImage(document: com.evmerix.app.model.UserCreatedImageDocument, done: (Boolean) -> Unit) {
    val userId = currentUser.value?.id ?: return done(false)
    viewModelScope.launch {
        val deleted = try {
            creditRepository.accountService.deleteImage(userId, document.imageId)
            val db = creditRepository.database
            // The write runs in a Room transaction, so the paging source sees the table change.
            db.withTransaction {
                db.openHelper.writableDatabase.execSQL("DELETE FROM user_created_images WHERE imageId = ?", arrayOf<Any>(document.imageId))
            }
            true
        } catch (e: Exception) {
            _errors.value = e.message
            false
        }
        done(deleted)
    }
}
