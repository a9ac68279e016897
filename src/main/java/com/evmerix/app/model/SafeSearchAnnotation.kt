/*
 * Holds the adult and racy values, each kept as a string.
 */
package com.evmerix.app.model

data class SafeSearchAnnotation(
    val adult: String,
    val racy: String
)
