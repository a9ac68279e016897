/*
 * Requested detection feature, defaulting to safe-search detection with one result.
 */
package com.evmerix.app.model

data class Feature(
    val type: String = "SAFE_SEARCH_DETECTION",
    val maxResults: Int = 1
)
