// Stand-in for RevenueCat's lambda conversions (com.revenuecat:purchases,
// ListenerConversionsCommonKt): purchaseWith over the Purchases stand-in's purchase.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit,
    onSuccess: (purchase: StoreTransaction?, customerInfo: CustomerInfo) -> Unit
) {
    purchase(purchaseParams, object : PurchaseCallback {
        override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) =
            onSuccess.invoke(storeTransaction, customerInfo)

        override fun onError(error: PurchasesError, userCancelled: Boolean) = onError.invoke(error, userCancelled)
    })
}
