package com.evmerix.app.model

import app.state.PeriodOption
import app.state.PeriodType
import com.revenuecat.purchases.Package

/**
 * The paywall's choice: plan (hobby or pro), billing period, and the RevenueCat package that sells
 * it (null when the current offering has no matching package).
 */
data class SelectedPlan(
    val planType: PeriodOption,
    val interval: PeriodType,
    val rcPackage: Package?
)
