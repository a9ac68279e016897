/*
 * Discount banner settings: percentage defaults to 33 and the background colour may be null.
 */
package com.evmerix.app.model

data class DiscountMetadata(
    val show: Boolean,
    val text: String,
    val percentage: Int = 33,
    val backgroundColor: String? = null
)
