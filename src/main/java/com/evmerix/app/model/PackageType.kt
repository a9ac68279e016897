package com.evmerix.app.model

/**
 * Billing period kind of a subscription package, mapped from the store package's type.
 */
enum class PackageType {
    MONTHLY,
    WEEKLY,
    CUSTOM
}
