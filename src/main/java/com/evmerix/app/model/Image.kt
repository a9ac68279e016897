/*
 * Wraps a single non-null Source value as an image.
 */
package com.evmerix.app.model

data class Image(
    val source: Source
)
