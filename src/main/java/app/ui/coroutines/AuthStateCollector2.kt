package app.ui.coroutines

import com.evmerix.app.viewmodels.AuthViewModel

/**
 * Collects authentication state from [AuthViewModel] and hands each value to the fragment.
 */
suspend fun AuthStateCollector2(
    fragment: BaseFragment
) {
    val viewModel: AuthViewModel = fragment.authViewModelProvider.value

    // States are passed on in emission order. The function returns only when authState completes
    // or the calling coroutine is cancelled.
    viewModel.authState.collect { state ->
        fragment.onAuthState(state)
    }
}
