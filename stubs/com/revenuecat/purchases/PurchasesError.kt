// Stand-in for RevenueCat's PurchasesError and PurchasesErrorCode (com.revenuecat:purchases):
// only the codes the app tells apart, plus the ones the stand-in answers with.
package com.revenuecat.purchases

class PurchasesError(
    val code: PurchasesErrorCode,
    val underlyingErrorMessage: String? = null
) {
    val message: String = code.description

    override fun toString() =
        "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='$message')"
}

enum class PurchasesErrorCode(val description: String) {
    UnknownError("Unknown error."),
    PurchaseCancelledError("Purchase was cancelled."),
    StoreProblemError("There was a problem with the store."),
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase."),
    NetworkError("Error performing request."),
    PaymentPendingError("The payment is pending.")
}
