package com.evmerix.app.model

import java.io.Serializable

/** Model class representing an image document
 */
data class ImageDocument(
    val imageId: String,
    val imageUrl: String,
    var numberOfLikes: Int,
    val prompt: String,
    val style: String = " ",
    val negativePrompt: String? = null,
    val guidance: Double? = null,
    val strength: Double? = null,
    val steps: Int? = null,
    val timestamp: String? = null
) : Serializable {
    // Kept outside the constructor, so not part of equals, hashCode or copy
    var likedByUser: Boolean = false
}
