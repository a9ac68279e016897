/*
 * Pairs an image id with a user id.
 */
package com.evmerix.app.model

/**
 * As a data class, two instances with both ids equal compare equal.
 */
data class Like(
    val imageId: String,
    val userId: String
)
