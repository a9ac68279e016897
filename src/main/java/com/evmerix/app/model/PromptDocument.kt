/*
 * Holds one prompt, its optional tuning values and the image URL, and can pass through Java
 * serialization.
 */
package com.evmerix.app.model

import java.io.Serializable

/**
 * Only style defaults to an empty string; the other optional fields default to null.
 */
data class PromptDocument(
    val promptId: String,
    val prompt: String,
    val style: String? = "",
    val negativePrompt: String? = null,
    val guidance: Double? = null,
    val steps: Int? = null,
    val strength: Double? = null,
    val isEssential: Boolean? = null,
    val imageUrl: String,
    val timestamp: String? = null
) : Serializable
