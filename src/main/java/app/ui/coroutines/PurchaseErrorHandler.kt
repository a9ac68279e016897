/*
 * Reacts to a failed or cancelled purchase. It first closes the paywall on the main thread, then
 * picks a user-facing message from the cancel flag or the error code, and shows it as a toast on
 * the main thread.
 */
package app.ui.coroutines

import com.evmerix.app.ui.fragments.PaywallDialogFragment
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class PurchaseErrorHandler(
    private val cancelled: Boolean,
    private val error: PurchasesError,
    private val fragment: PaywallDialogFragment
) {
    suspend operator fun invoke() {
        try {
            // Close paywall and show user-friendly error
            withContext(Dispatchers.Main) {
                // The paywall is closed before the message is chosen, so the toast appears after
                // the dialog is gone.
                PaywallCloseCoroutine(fragment, null).invokeSuspend(Unit)
            }

            // Map the error type to a message for the user
            val errorMessage = when {
                // The cancel flag is checked first, so a cancelled purchase always gets this
                // message whatever its error code.
                cancelled -> {
                    Timber.d("Purchase cancelled by user")
                    "Purchase cancelled"
                }
                error.code == PurchasesErrorCode.PurchaseNotAllowedError -> {
                    Timber.e("Purchase not allowed: ${error.message}")
                    "Purchase not allowed. Please check your device settings."
                }
                error.code == PurchasesErrorCode.PaymentPendingError -> {
                    Timber.e("Payment pending: ${error.message}")
                    "Payment is pending. Please check your payment method."
                }
                error.code == PurchasesErrorCode.NetworkError -> {
                    Timber.e("Network error: ${error.message}")
                    "Network error. Please check your connection and try again."
                }
                else -> {
                    "Purchase failed: ${error.message}"
                }
            }

            // The toast is shown on the main thread.
            withContext(Dispatchers.Main) {
                PaywallToastEffect(fragment, errorMessage, null).invokeSuspend(Unit)
            }

        } catch (e: Exception) {
            // Any exception from closing the paywall or showing the toast is logged here and not
            // rethrown to the caller.
            Timber.e(e, "Error handling purchase error")
        }
    }
}
