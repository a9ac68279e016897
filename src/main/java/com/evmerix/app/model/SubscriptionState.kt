/*
 * Holds one subscription snapshot; by default the status is Loading, the plan is FreePlan, and
 * interval, expiration date and product id are null.
 */
package com.evmerix.app.model

import app.state.FreePlan
import app.state.PeriodType
import app.state.PlanType
import java.util.Date

data class SubscriptionState(
    val status: Status = Status.Loading,
    val type: PlanType = FreePlan,
    val interval: PeriodType? = null,
    val expirationDate: Date? = null,
    val productId: String? = null
) {
    sealed class Status {
        object Loading : Status()
        object Active : Status()
        object Inactive : Status()
        /**
         * Only Error carries data, a message string; the other statuses are singletons.
         */
        data class Error(val message: String) : Status()
    }

    enum class SubscriptionInterval {
        Weekly,
        Monthly
    }
}
