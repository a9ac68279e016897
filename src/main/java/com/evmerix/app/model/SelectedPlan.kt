package com.evmerix.app.model

import app.state.PeriodType
import app.state.PlanType
import com.revenuecat.purchases.Package

/**
 * The plan picked on the paywall: hobby or pro, weekly or monthly, and the store package that
 * matched (null when none did).
 */
data class SelectedPlan(
    val planType: PlanType,
    val interval: PeriodType,
    val rcPackage: Package?
)
