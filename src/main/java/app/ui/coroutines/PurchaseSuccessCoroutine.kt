package app.ui.coroutines

import com.evmerix.app.model.SelectedPlan
import com.evmerix.app.ui.fragments.PaywallDialogFragment
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.CoroutineScope

/**
 * The block PurchaseSuccessHandler launches after a completed purchase: PurchaseBenefitsContinuation
 * (apply the purchase, grant the plan's credits, toast, close).
 */
@Suppress("UNCHECKED_CAST")
internal fun PurchaseSuccessCoroutine(
    fragment: PaywallDialogFragment,
    info: CustomerInfo,
    plan: SelectedPlan
): suspend CoroutineScope.() -> Unit =
    PurchaseBenefitsContinuation(fragment, info, plan, null) as suspend CoroutineScope.() -> Unit
