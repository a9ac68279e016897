/*
 * Groups one Image with the list of Feature values sent alongside it.
 */
package com.evmerix.app.model

data class ImageRequest(
    val image: Image,
    val features: List<Feature>
)
