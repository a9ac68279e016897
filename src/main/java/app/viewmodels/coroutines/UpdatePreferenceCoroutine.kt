/*
 * Stores the enabled flag in the local user store.
 */
package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.UserViewModel

suspend fun updatePreference(
    viewModel: UserViewModel,
    enabled: Boolean
) {
    viewModel.localUserStore.setEnabled(enabled)
}
