/*
 * Pairs a formatted price string with its numeric amount and currency code.
 */
package com.evmerix.app.model

data class SubscriptionPackage(
    val id: String,
    val type: PackageType,
    val period: String,
    val formattedPrice: String,
    val priceAmount: Double,
    val currencyCode: String
)
