// Stand-in for RevenueCat's StoreTransaction (com.revenuecat:purchases): plain data for a purchase
// a test has set to complete.
package com.revenuecat.purchases.models

data class StoreTransaction(
    val orderId: String?,
    val productIds: List<String>,
    val purchaseTime: Long,
    val purchaseToken: String
)
