// Stand-in for RevenueCat's store models (com.revenuecat:purchases, com.revenuecat.purchases.models):
// StoreProduct, GoogleStoreProduct, Price, Period as plain data.
package com.revenuecat.purchases.models

interface StoreProduct {
    val id: String
    val title: String
    val price: Price
    val period: Period?
}

data class GoogleStoreProduct(
    val productId: String,
    val basePlanId: String?,
    override val title: String,
    override val price: Price,
    override val period: Period?
) : StoreProduct {
    override val id: String
        get() = if (basePlanId != null) "$productId:$basePlanId" else productId
}

data class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

data class Period(val value: Int, val unit: Unit, val iso8601: String) {
    enum class Unit { DAY, WEEK, MONTH, YEAR, UNKNOWN }
}
