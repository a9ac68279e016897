/*
 * Makes sure a user document exists for the given id, creating one with an empty email only when
 * the lookup returns null.
 */
package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.UserViewModel
import timber.log.Timber

suspend fun ensureUserDocument(
    viewModel: UserViewModel,
    userId: String
) {
    try {
        // First check if document exists
        val existingDoc = viewModel.creditRepository.accountService.getUserDocument(userId)
        if (existingDoc != null) {
            Timber.d("User document already exists for userId: $userId")
            return
        }
        
        // If we get here, document doesn't exist, so create it
        viewModel.creditRepository.accountService.createUserDocument(
            userId = userId,
            email = ""
        )
        Timber.d("Created new user document for userId: $userId")
    } catch (e: Exception) {
        Timber.e(e, "Error checking/creating user document: ${e.message}")
        // Rethrown after logging so the caller sees the failure; no view model state is set here.
        throw e
    }
}
