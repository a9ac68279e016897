/*
 * Suspends for the delay, then nulls the pending state; cancelling during the delay leaves it set.
 */
package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.AuthViewModel

import kotlinx.coroutines.delay

import timber.log.Timber

suspend fun AuthViewModel.clearTempPassword() {
    delay(300000L) // Clear after five minutes.
    Timber.d("Clearing temp password")
    _pendingState.value = null
}
