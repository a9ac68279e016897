// Stand-in for RevenueCat's PurchaseParams (com.revenuecat:purchases): the activity and the
// package a purchase is for.
package com.revenuecat.purchases

import android.app.Activity

class PurchaseParams(builder: Builder) {
    val activity: Activity = builder.activity
    val packageToPurchase: Package = builder.packageToPurchase

    open class Builder(val activity: Activity, val packageToPurchase: Package) {
        open fun build() = PurchaseParams(this)
    }
}
