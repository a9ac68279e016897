package app.viewmodels.coroutines

import app.state.ToggleOption
import app.state.ToggleOptionOn
import com.evmerix.app.viewmodels.UserViewModel

/**
 * Any ToggleOption other than ToggleOptionOn is saved as false.
 */
suspend fun applyState(viewModel: UserViewModel, state: ToggleOption) {
    // Stores whether the chosen option is the "on" variant
    viewModel.localSessionStore.saveToggle(state is ToggleOptionOn)
}
