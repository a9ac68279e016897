package app.viewmodels.coroutines

import app.state.EnabledState
import app.state.SettingState
import com.evmerix.app.viewmodels.UserViewModel

/**
 * Any SettingState other than EnabledState is saved as false.
 */
suspend fun applyState(viewModel: UserViewModel, state: SettingState) {
    // Stores whether the chosen option is the "on" variant
    viewModel.localSessionStore.saveToggle(state is EnabledState)
}
