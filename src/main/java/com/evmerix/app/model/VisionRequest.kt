/*
 * Wraps the list of ImageRequest entries sent in one Vision request.
 */
package com.evmerix.app.model

data class VisionRequest(
    val requests: List<ImageRequest>
)
