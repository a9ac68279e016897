package com.evmerix.app.model

/**
 * Data class for holding timestamp information
 */
data class ImageTimeInfo(
    val imageId: String,
    val timestamp: String
)
