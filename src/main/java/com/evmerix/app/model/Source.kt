/*
 * Wraps a single image URI string in its own type.
 */
package com.evmerix.app.model

data class Source(
    val imageUri: String
)
