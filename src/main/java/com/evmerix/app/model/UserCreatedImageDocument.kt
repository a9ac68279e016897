/*
 * Immutable image record with id, URL, prompt, style, like count and an optional timestamp string.
 */
package com.evmerix.app.model

data class UserCreatedImageDocument(
    val imageId: String,
    val imageUrl: String,
    val prompt: String,
    val style: String,
    val numberOfLikes: Int,
    val timestamp: String? = null
)
