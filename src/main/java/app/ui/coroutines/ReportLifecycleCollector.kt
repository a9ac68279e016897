package app.ui.coroutines

import app.subscription.ApiHelper
import com.evmerix.app.ui.fragments.ReportDialogFragment

/**
 * ReportLifecycleCollector
 *
 * Collects the report ViewModel's state while the dialog's view lifecycle is active.
 */

suspend fun ReportLifecycleCollector(
    fragment: ReportDialogFragment
) {

    i6.a_2.E(fragment.q()) {

        fragment.viewModel.reportStateFlow
            .collect { state ->

                when (state) {
                    // Idle and Loading need no UI change here.
                    UiState.Idle -> {
                    }

                    is UiState.Success -> {
                        // The view model is notified after handling each outcome.
                        fragment.viewModel.onSuccess()
                    }

                    // Show the failure and keep the dialog open for another attempt
                    is UiState.Error -> {

                        ApiHelper.showToast(
                            fragment.S(),
                            state.message
                        )

                        fragment.viewModel.onError()
                    }

                    UiState.Loading -> {
                    }
                }
            }
    }
}
