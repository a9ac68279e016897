// Stand-in for the RevenueCat Purchases SDK (com.revenuecat:purchases), which needs RevenueCat's
// server and Google Play Billing and cannot run here. Only the members the app calls. Billing
// answers unpaid: no entitlements, and a purchase does not complete. Only a test's own call
// (setNextPurchaseResultForTest / setNextPurchaseErrorForTest) sets the next purchase otherwise.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreTransaction
import java.util.Calendar
import java.util.Date
import java.util.UUID

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    var appUserID: String = configuration.appUserID ?: anonymousId()
        private set

    /** Callbacks run on the calling thread, before this returns. */
    fun getOfferings(listener: ReceiveOfferingsCallback) {
        listener.onReceived(heldOfferings)
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo())
    }

    /** Unpaid unless a test set the next outcome; the outcome is used once. */
    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) {
        val outcome = nextPurchase
        nextPurchase = null
        when (outcome) {
            null -> callback.onError(
                PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "Billing service unavailable on device."),
                false
            )
            is PurchasesErrorCode -> callback.onError(
                PurchasesError(outcome),
                outcome == PurchasesErrorCode.PurchaseCancelledError
            )
            else -> {
                val product = purchaseParams.packageToPurchase.product
                val now = Date()
                entitlementsByUser.getOrPut(appUserID) { LinkedHashMap() }[outcome as String] =
                    EntitlementInfo(outcome, true, product.id, endOf(now, product.period))
                val transaction = StoreTransaction(
                    "GPA.standin-" + UUID.randomUUID(), listOf(product.id), now.time, UUID.randomUUID().toString()
                )
                callback.onCompleted(transaction, customerInfo())
            }
        }
    }

    /** Switches to a new anonymous user, who has no entitlements. */
    @JvmOverloads
    fun logOut(callback: ReceiveCustomerInfoCallback? = null) {
        appUserID = anonymousId()
        callback?.onReceived(customerInfo())
    }

    /** No listener is held by the stand-in. */
    fun removeUpdatedCustomerInfoListener() {}

    private fun customerInfo(): CustomerInfo =
        CustomerInfo(appUserID, EntitlementInfos(LinkedHashMap(entitlementsByUser[appUserID].orEmpty())), Date())

    companion object {
        private var instance: Purchases? = null
        // Outcome of the next purchase: null = unpaid, a PurchasesErrorCode, or an entitlement id (String).
        private var nextPurchase: Any? = null
        private val entitlementsByUser = HashMap<String, MutableMap<String, EntitlementInfo>>()

        @JvmStatic
        val isConfigured: Boolean
            get() = instance != null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }

        /** Test hook: the next purchase completes and grants this entitlement to the current user. */
        @JvmStatic
        fun setNextPurchaseResultForTest(entitlementId: String) {
            nextPurchase = entitlementId
        }

        /** Test hook: the next purchase fails with this code (PurchaseCancelledError counts as user-cancelled). */
        @JvmStatic
        fun setNextPurchaseErrorForTest(code: PurchasesErrorCode) {
            nextPurchase = code
        }

        /** Test hook: not configured, no entitlements, next purchase unpaid. */
        @JvmStatic
        fun resetForTest() {
            instance = null
            nextPurchase = null
            entitlementsByUser.clear()
        }

        private fun anonymousId() = "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")

        private fun endOf(start: Date, period: Period?): Date? {
            val field = when (period?.unit) {
                Period.Unit.DAY -> Calendar.DAY_OF_YEAR
                Period.Unit.WEEK -> Calendar.WEEK_OF_YEAR
                Period.Unit.MONTH -> Calendar.MONTH
                Period.Unit.YEAR -> Calendar.YEAR
                else -> return null
            }
            return Calendar.getInstance().apply { time = start; add(field, period!!.value) }.time
        }

        // The offering the stand-in holds: the package ids the paywall names, in US dollars.
        private val heldOfferings: Offerings = run {
            val week = Period(1, Period.Unit.WEEK, "P1W")
            val month = Period(1, Period.Unit.MONTH, "P1M")
            fun pkg(id: String, type: PackageType, plan: String, price: Price, period: Period) = Package(
                id, type,
                GoogleStoreProduct(plan.lowercase(), if (period == week) "weekly" else "monthly", plan, price, period),
                "default"
            )
            val offering = Offering(
                "default",
                "Hobby and Pro plans",
                mapOf("discount" to mapOf("show" to true, "text" to "33% OFF")),
                listOf(
                    pkg("\$rc_weekly", PackageType.WEEKLY, "Pro", Price("$4.99", 4_990_000, "USD"), week),
                    pkg("\$rc_monthly", PackageType.MONTHLY, "Pro", Price("$14.99", 14_990_000, "USD"), month),
                    pkg("Hobby-Weekly", PackageType.CUSTOM, "Hobby", Price("$2.99", 2_990_000, "USD"), week),
                    pkg("Hobby-Monthly", PackageType.CUSTOM, "Hobby", Price("$8.99", 8_990_000, "USD"), month)
                )
            )
            Offerings(offering, mapOf(offering.identifier to offering))
        }
    }
}
