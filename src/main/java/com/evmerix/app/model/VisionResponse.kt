/*
 * Wraps the AnnotateImageResponse list that one Vision response returns.
 */
package com.evmerix.app.model

data class VisionResponse(
    val responses: List<AnnotateImageResponse>
)
