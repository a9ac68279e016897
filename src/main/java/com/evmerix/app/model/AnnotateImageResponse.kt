/*
 * Holds the safe-search annotation returned for one image.
 */
package com.evmerix.app.model

data class AnnotateImageResponse(
    val safeSearchAnnotation: SafeSearchAnnotation
)
