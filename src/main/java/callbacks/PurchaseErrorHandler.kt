package callbacks

import androidx.lifecycle.lifecycleScope
import com.evmerix.app.ui.fragments.PaywallDialogFragment
import com.revenuecat.purchases.PurchasesError
import kotlinx.coroutines.launch

/**
 * RevenueCat's purchase onError callback for the paywall (R8-merged lambda, kind 7): hands the
 * error to app.ui.coroutines.PurchaseErrorHandler in the view lifecycle scope.
 */
class PurchaseErrorHandler(private val kind: Int, private val fragment: PaywallDialogFragment) : (PurchasesError, Boolean) -> Unit {
    override fun invoke(error: PurchasesError, userCancelled: Boolean) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            app.ui.coroutines.PurchaseErrorHandler(userCancelled, error, fragment).invoke()
        }
    }
}
