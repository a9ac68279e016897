/*
 * Renders the report dialog's state flow into its views, restarting collection each time the view
 * lifecycle reaches STARTED and cancelling it when the lifecycle drops below. Each state sets the
 * loading indicator, the confirm button or the form, and the completed and error states call back
 * into the view model. The caller stays suspended until the view lifecycle is destroyed.
 */
package app.ui.coroutines

import app.subscription.showToast
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.state.PurchaseCompleted
import app.state.PurchaseError
import app.state.PurchaseIdle
import app.state.PurchaseInProgress
import com.evmerix.app.ui.fragments.ReportDialogFragment

/**
 * ReportLifecycleCollector
 *
 * Collects the report ViewModel's state while the dialog's view lifecycle is active.
 */

suspend fun ReportLifecycleCollector(
    fragment: ReportDialogFragment
) {

    // Each restart begins a new collection of reportStateFlow, so any value that flow replays is
    // rendered again.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

        fragment.viewModel.reportStateFlow
            .collect { state ->

                when (state) {
                    is PurchaseIdle -> {
                        fragment.binding.formLayout.visibility = View.GONE
                    }

                    is PurchaseCompleted -> {
                        // Progress ends and the thank-you form shows.
                        fragment.binding.loadingIndicator.visibility = View.GONE
                        fragment.binding.formLayout.visibility = View.VISIBLE
                        fragment.viewModel.onSuccess()
                    }

                    // Show the failure and keep the dialog open for another attempt
                    is PurchaseError -> {
                        fragment.binding.loadingIndicator.visibility = View.GONE
                        fragment.binding.confirmButton.isEnabled = true

                        fragment.requireContext().showToast(
                            state.message
                        )

                        fragment.viewModel.onError()
                    }

                    is PurchaseInProgress -> {
                        fragment.binding.loadingIndicator.visibility = View.VISIBLE
                        fragment.binding.confirmButton.isEnabled = false
                    }
                }
            }
    }
}
