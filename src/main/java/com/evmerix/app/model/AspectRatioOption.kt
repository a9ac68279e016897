/*
 * One selectable aspect ratio, with its size and the subscription tier it requires.
 */
package com.evmerix.app.model

import app.subscription.SubscriptionTier

data class AspectRatioOption(
    val chipId: Int,
    val width: Int,
    val height: Int,
    val requiredFeature: SubscriptionTier,
    val displayRatio: String
)
