/*
 * Submits a user report on an image. It sets the report state to in progress, then passes each
 * repository event to the view model. Any exception becomes an error state carrying its message or
 * a default message.
 */
package app.viewmodels.coroutines

import app.state.PurchaseError
import app.state.PurchaseInProgress
import com.evmerix.app.viewmodels.ReportViewModel

class SubmitReportCoroutine(
    private val model: ReportViewModel,
    private val reportedImageId: String,
    private val reporterId: String,
    private val reasonCode: Int,
    private val details: String
) {
    suspend fun run() {
        model.reportState.value = PurchaseInProgress.INSTANCE
        try {
            model.repository.addUserReport(
                reportedImageId, reporterId, reasonCode, details
            ).collect { event ->
                model.setReportState(event)
            }
        } catch (e: Exception) {
            model.reportState.value =
                PurchaseError(e.message ?: "An unknown error occurred")
        }
    }
}
