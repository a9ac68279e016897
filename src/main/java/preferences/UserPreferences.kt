/*
 * Writes the biometric switch into a separate Preferences DataStore file. edit is a suspend
 * transaction, so setEnabled returns only after the value is persisted.
 */
package preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore

/**
 * Declared at top level so the process holds a single DataStore for this file name; two active
 * DataStores on one file would throw.
 */
private val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

/**
 * The user's stored settings; `enabled` is the biometric sign-in switch.
 */
class UserPreferences(context: Context) {
    val dataStore: DataStore<Preferences> = context.applicationContext.userDataStore

    suspend fun setEnabled(enabled: Boolean) {
        dataStore.edit { it[ENABLED] = enabled }
    }

    companion object {
        val ENABLED = booleanPreferencesKey("biometric_enabled")
    }
}
