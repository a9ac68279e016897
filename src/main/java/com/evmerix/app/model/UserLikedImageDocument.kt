/*
 * Holds the same fields as UserCreatedImageDocument, with the timestamp string defaulting to null.
 */
package com.evmerix.app.model

data class UserLikedImageDocument(
    val imageId: String,
    val imageUrl: String,
    val prompt: String,
    val style: String,
    val numberOfLikes: Int,
    val timestamp: String? = null
)
