/*
 * Handles a completed purchase by logging the transaction and running PurchaseSuccessCoroutine
 * with the customer info and the chosen plan.
 */
package app.ui.coroutines

import androidx.lifecycle.lifecycleScope
import com.evmerix.app.model.SelectedPlan
import com.evmerix.app.ui.fragments.PaywallDialogFragment
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PurchaseSuccessHandler(private val fragment: PaywallDialogFragment, private val plan: SelectedPlan) : (StoreTransaction?, CustomerInfo) -> Unit {
    override fun invoke(transaction: StoreTransaction?, info: CustomerInfo) {
        Timber.d("Purchase successful: $transaction")
        // The view lifecycle scope cancels this work once the view is destroyed, and
        // viewLifecycleOwner throws if no view exists when this is called.
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = PurchaseSuccessCoroutine(fragment, info, plan))
    }
}
