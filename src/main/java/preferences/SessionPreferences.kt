/*
 * Stores the session toggle in its own Preferences DataStore file. The top-level delegate gives
 * one store per file name, and using the application context keeps every instance of this class on
 * that one store.
 */
package preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore

private val Context.sessionDataStore: DataStore<Preferences> by preferencesDataStore(name = "session_preferences")

/**
 * Settings of the current session; the toggle is the settings screen's switch.
 */
class SessionPreferences(context: Context) {
    val dataStore: DataStore<Preferences> = context.applicationContext.sessionDataStore

    suspend fun saveToggle(on: Boolean) {
        dataStore.edit { it[TOGGLE] = on }
    }

    companion object {
        val TOGGLE = booleanPreferencesKey("toggle_on")
    }
}
