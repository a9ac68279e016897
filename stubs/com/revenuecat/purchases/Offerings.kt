// Stand-in for RevenueCat's offering models (com.revenuecat:purchases): Offerings, Offering,
// Package, PackageType as plain data. The data itself is held by the Purchases stand-in.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

data class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    operator fun get(identifier: String): Offering? = all[identifier]
}

data class Offering(
    val identifier: String,
    val serverDescription: String,
    val metadata: Map<String, Any>,
    val availablePackages: List<Package>
)

data class Package(
    val identifier: String,
    val packageType: PackageType,
    val product: StoreProduct,
    val offering: String
)

enum class PackageType(val identifier: String?) {
    UNKNOWN(null),
    CUSTOM(null),
    MONTHLY("\$rc_monthly"),
    WEEKLY("\$rc_weekly")
}
