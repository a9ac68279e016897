/*
 * Keeps the sign-in screen's remembered email and password in a preferences DataStore named
 * "credentials" and exposes each as a flow that emits again whenever the store changes.
 * biometricEnabled reads a second store, the dataStore of UserPreferences, and reads false while
 * its key is unset. save writes both keys in one edit, and clear removes every key in the
 * credentials store.
 */
package app.auth2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import preferences.UserPreferences

private val Context.credentialsStore: DataStore<Preferences> by preferencesDataStore(name = "credentials")

/**
 * Remember-me credentials of the sign-in screen; biometricEnabled is the security screen's switch
 * (UserPreferences).
 */
class CredentialsDataStore(context: Context) {
    // Reached through applicationContext, so instances built from different Contexts share one
    // store.
    private val store: DataStore<Preferences> = context.applicationContext.credentialsStore
    private val userPreferences = UserPreferences(context)

    // Emits null until save has run, and again after clear.
    val email: Flow<String?> = store.data.map { it[EMAIL] }
    val password: Flow<String?> = store.data.map { it[PASSWORD] }
    val biometricEnabled: Flow<Boolean> = userPreferences.dataStore.data.map { it[UserPreferences.ENABLED] ?: false }

    suspend fun save(email: String, password: String) {
        store.edit {
            it[EMAIL] = email
            it[PASSWORD] = password
        }
    }

    suspend fun clear() {
        store.edit { it.clear() }
    }

    companion object {
        val EMAIL = stringPreferencesKey("email")
        val PASSWORD = stringPreferencesKey("password")
    }
}
