package com.evmerix.app.model

/**
 * Composite model class that pairs an ImageDocument with its like status for the current user
 */
data class ImageWithLikeStatus(
    val image: ImageDocument,
    val isLikedByUser: Boolean
)
