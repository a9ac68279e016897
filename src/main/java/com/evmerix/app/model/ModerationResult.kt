package com.evmerix.app.model

/**
 * Result of the content moderation check
 */
data class ModerationResult(
    val isAcceptable: Boolean,
    val reason: String? = null
)
