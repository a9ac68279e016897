// Stand-in for RevenueCat's CustomerInfo / EntitlementInfos / EntitlementInfo
// (com.revenuecat:purchases): plain data built by the Purchases stand-in. Unpaid users have none.
package com.revenuecat.purchases

import java.util.Date

data class CustomerInfo(
    val originalAppUserId: String,
    val entitlements: EntitlementInfos,
    val requestDate: Date
) {
    /**
     * Built here from active entitlements' product ids; the SDK takes it from active store
     * subscriptions.
     */
    val activeSubscriptions: Set<String>
        get() = entitlements.active.values.mapTo(LinkedHashSet()) { it.productIdentifier }

    val latestExpirationDate: Date?
        get() = entitlements.all.values.mapNotNull { it.expirationDate }.maxOrNull()
}

data class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo>
        get() = all.filterValues { it.isActive }

    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

data class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val productIdentifier: String,
    val expirationDate: Date?
)
